package Robot.Strategy;

import Board.Board_2;

import Deck.ProgrammingDeck.ProgrammingCard;
import Deck.UpgradeDeck.DoubleLaser;
import Deck.UpgradeDeck.Laser;
import Deck.UpgradeDeck.UpgradeCard;

import Exceptions.InvalidDataException;

import ObdaBex.ObdaBex_2;

import Robot.Robot_2;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * This is an Ai robot that plays smart.
 */
public class MediumAi implements Strategy, Serializable
{

	/**
	 * Board to query information from
	 */
	private Board_2 _board = null;

	/**
	 * To query information from about the state of the robot
	 */
	private Robot_2 _robot = null;

	/**
	 * Dealt cards for the turn
	 */
	private ArrayList<ProgrammingCard> _dealtCards = null;

	/**
	 * wrapper around board.
	 */
	private AiBoard _aiBoard = null;

	/**
	 * holds the cards chosen for the turn
	 */
	private ArrayList<ProgrammingCard> _chosenCards = null;

	/**
	 * 
	 * Choose the best cards to execute
	 * 
	 * @param robot
	 *            to get information from (cards, location, direction)
	 * @param board
	 *            to query information from.
	 * @return list of cards
	 * @see AiBoard
	 * @see CalcPermutations#calculate()
	 */
	@Override
	public ArrayList<ProgrammingCard> chooseCards(Robot_2 robot, Board_2 board)
	{
		assert robot != null || board != null;

		// A new list is made on every call, so a failed initialisation returns an empty selection
		// instead of the previous turn's cards.
		_chosenCards = new ArrayList<ProgrammingCard>();

		try
		{
			// An InvalidDataException is not passed on. It only results in no cards being chosen.
			initializeAI(board, robot);
		}
		catch (InvalidDataException e)
		{
			return _chosenCards;
		}

		// The result is read back from _chosenCards, so calculate must fill that same list.
		new CalcPermutations(_aiBoard, _robot, _dealtCards, _chosenCards).calculate();

		return _chosenCards;

	}

	/**
	 * initialize the ai and fetch the dealt cards of the robot.
	 * 
	 * @param board
	 * @param robot
	 * @throws InvalidDataException
	 */
	private void initializeAI(Board_2 board, Robot_2 robot) throws InvalidDataException
	{
		assert board != null;
		assert robot != null;

		// Board, AiBoard and robot are only set on the first call. Later arguments are ignored,
		// but the dealt cards are read again every turn.
		if (_board == null) _board = board;

		if (_aiBoard == null) _aiBoard = new AiBoard(_board);
		if (_robot == null) _robot = robot;

		_dealtCards = _robot.getDealtCards();
	}

	/**
	 * Chooses the best upgrade
	 * 
	 * @param upg
	 *            to give to the robot
	 */
	@Override
	public boolean chooseUpgradeCard(Robot_2 robot, UpgradeCard upg)
	{
		// A Laser is refused only while a DoubleLaser is fitted. Every other upgrade is accepted.
		if (robot.getUpgradeCard() instanceof DoubleLaser && upg instanceof Laser) return false;

		return true;
	}

	@Override
	public boolean stayPoweredDown(Robot_2 robot)
	{

		// The robot stays down when at most 2 points are left before the limit. E.g. a limit of 10
		// with 8 damage gives 2, so it returns true.
		if (ObdaBex_2.DAMAGE_POINTS.intValue() - robot.getDamagePoints() <= 2) return true;

		return false;
	}

}

package Command.Cards;

import Board.Board_2;

import Command.Command_2;

import Deck.ProgrammingDeck.Move;
import Deck.ProgrammingDeck.ProgrammingCard;
import Deck.ProgrammingDeck.Rotate;

import Robot.Robot_2;

/**
 * Command class ExecuteCard. Executes a Programming Card. Check if the Card 
 * is a Rotate or Move card and execute the command.
 */
public class ExecuteCard extends Command_2{
	/** ProgrammingCard used to store the ProgrammingCard */
	private ProgrammingCard _programmingCard = null;
	/** Robot used to store the robot */
	private Robot_2 _robot = null;
	/** Board used to store the board */
	private Board_2 _board = null;
	/**
	 * Construct a ExecuteCard command given a card robot and board
	 * @param programmingCard programmingCard used
	 * @param robot robot used
	 * @param board board used
	 */
	public ExecuteCard(ProgrammingCard programmingCard, Robot_2 robot, Board_2 board){
		assert programmingCard != null;
		assert robot != null;
		assert board != null;
		_programmingCard = programmingCard;
		_robot = robot;
		_board = board;
	}
	/**
	 * Executes the ExecuteCard command
	 */
	@Override
	public void execute() throws Exception {
		// Move cards go in the robot's own facing direction. A card that is neither Move nor
		// Rotate does nothing.
		if(_programmingCard instanceof Move){
			new ExecuteMove(((Move)_programmingCard).getAmount(), _robot, _board).execute();
		}else if(_programmingCard instanceof Rotate){
			// The tile is looked up from the robot's location when the card runs, so it reflects
			// moves made by earlier cards.
			new ExecuteRotate(((Rotate)_programmingCard).getDegree(), _robot, _board.getTile(_robot.getLocation())).execute();
		}
	}
}

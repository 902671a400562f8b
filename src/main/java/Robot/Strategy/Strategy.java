package Robot.Strategy;

import Board.Board_2;

import Deck.ProgrammingDeck.ProgrammingCard;
import Deck.UpgradeDeck.UpgradeCard;

import Robot.Robot_2;

import java.util.ArrayList;

/**
 * Strategy pattern used by player to be able to select an strategy of playing
 */
public interface Strategy
{
	/**
	 * Choose X number of cards (X = dealt cards)
	 * 
	 * @param robot
	 *            to get informatio about it's current state
	 * @param board
	 *            where the robot is playing on.
	 * @return list of cards choosen by the robot/player
	 */
	public ArrayList<ProgrammingCard> chooseCards(Robot_2 robot, Board_2 board);

	/**
	 * Let an AI robot choose an upgrade card from an set passed upgrade card
	 * 
	 * @param robot
	 *            tells its current state and which upgrade it has
	 * @param upgradeCard
	 *            to choose (only passed on by reference) to make sure no
	 *            cheating will take place
	 */
	public boolean chooseUpgradeCard(Robot_2 robot, UpgradeCard upgradeCard);

	/**
	 * An AI wants to power down their robot
	 */
	public boolean stayPoweredDown(Robot_2 robot);

}

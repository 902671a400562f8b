package NetworkObject.Round;

import Deck.ProgrammingDeck.ProgrammingCard;

import NetworkObject.NetworkObject_2;

import Robot.Human;
import Robot.Robot_2;

import java.util.ArrayList;

/**
 * A command, once the server has sent the robot that they have been destroyed
 * sends each alive robot it's held programming cards that it was dealt,
 * along with this command.
 * 
 */
public class DealtCards implements NetworkObject_2 {
	
	
	/* dealt cards and the cloned robot they belong to */
	private ArrayList<ProgrammingCard> _cards; 
	private Robot_2 _robot;
	
	
	/**
	 * Constructor for the class.
	 * 
	 * @param robot Robot the cards are dealt to.
	 * @param cards Dealt cards.
	 * 
	 */
	public DealtCards (Robot_2 robot, ArrayList<ProgrammingCard> cards) {
		_robot = ((Human) robot).clone();
		_cards = cards;
	}
	
	
	/**
	 * Accessor to get the cards
	 * 
	 * @return Dealt cards.
	 * 
	 */
	public ArrayList<ProgrammingCard> getCards () {
		return _cards;
	}
	
	
	/**
	 * Accessor to get the clones robot.
	 * 
	 * @return Cloned robot.
	 * 
	 */
	public Robot_2 getRobot () {
		return _robot;
	}

}

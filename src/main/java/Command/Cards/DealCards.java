package Command.Cards;

import Command.Command_2;

import Deck.ProgrammingDeck.ProgrammingDeck;

import ObdaBex.ObdaBex_2;

import Robot.Robot_2;

import java.util.ArrayList;

/**
 * Command class DealCards. Deals programming cards to every robot that
 * hasn't announced a power down, one card less for each damage point.
 */
public class DealCards extends Command_2{
	/** ArrayList used to store the RobotList */
	private ArrayList<Robot_2> _robotList = null;
	/** ProgrammingDeck used to store the ProgrammingCards */
	private ProgrammingDeck _progCardDeck = null;
	/**
	 * Construct a DealCards command given a arraylist of robots and a programmingdeck
	 * @param robotList Arraylist used
	 * @param progCardDeck ProgramingDeck used
	 */
	public DealCards(ArrayList<Robot_2> robotList, ProgrammingDeck progCardDeck) {
		_robotList = robotList;
		_progCardDeck = progCardDeck;
	}
	/**
	 * Executes the DealCards command
	 */
	@Override
	public void execute() throws Exception {
		for(int i=0; i<_robotList.size(); i++){
			// Robots that announced a power down get no cards this round.
			if(!_robotList.get(i).hasAnnouncedPD()){
				// One card less per damage point. If DEALT_CARDS were 9, a robot with 3 damage
				// points would get 6 cards.
				int allowedCards = ObdaBex_2.DEALT_CARDS - _robotList.get(i).getDamagePoints();
				_robotList.get(i).setDealtCards(_progCardDeck.getProgrammingCards(allowedCards));
			}
		}
	}
}

package Robot.Strategy;

import Board.Board_2;

import Deck.ProgrammingDeck.ProgrammingCard;
import Deck.UpgradeDeck.UpgradeCard;

import ObdaBex.ObdaBex_2;

import Robot.Robot_2;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * An implementation of the Easy AI strategy.
 */
public class EasyAi implements Strategy, Serializable {
	
	@Override
	public ArrayList<ProgrammingCard> chooseCards(Robot_2 robot, Board_2 board) {
		// Choose the first dealt cards, at most five
		ArrayList<ProgrammingCard> dealtCards = robot.getDealtCards();
		// Cards are taken in dealt order; the count is dealt cards minus damage, capped at five,
		// and a negative count gives an empty list.
		int maxRegister = ObdaBex_2.DEALT_CARDS - robot.getDamagePoints();
		maxRegister = (maxRegister > ObdaBex_2.REGISTERS) ? ObdaBex_2.REGISTERS : maxRegister;
		ArrayList<ProgrammingCard> chosenCards = new ArrayList<ProgrammingCard>();
		// This assumes at least maxRegister cards were dealt; fewer makes get throw.
		for (int i = 0; i < maxRegister; i++) {
			chosenCards.add(dealtCards.get(i));
		}
		return chosenCards;
	}

	@Override
	public boolean chooseUpgradeCard(Robot_2 robot, UpgradeCard upg) {
		return true; // always takes upgrades
	}

	@Override
	public boolean stayPoweredDown(Robot_2 robot) {
		return false; // never powers down!
	}

}

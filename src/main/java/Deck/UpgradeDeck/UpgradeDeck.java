package Deck.UpgradeDeck;

import Deck.Deck_2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Class that holds the UpgradeDeck.
 */
public class UpgradeDeck implements Deck_2, Serializable{

	// The UpgradeCards.
	private ArrayList<UpgradeCard> _upgradeCards = new ArrayList<UpgradeCard>();

	
	/**
	 * Constructor for class UpgradeDeck.
	 */
	public UpgradeDeck() {
		// The deck holds three cards: a DoubleLaser, a Laser of power 2 and a Laser of power 3.
		initUpgradeCards();
	}

	/**
	 * Returns the upgrade cards.
	 * @return ArrayList with UpgradeCards.
	 */
	public ArrayList<UpgradeCard> getUpgradeCards() {
		// This is the live list, not a copy.
		return _upgradeCards;
	}

	/**
	 * Shuffles the deck and returns its first card.
	 * @return a random UpgradeCard
	 */
	public UpgradeCard getUpgradeCard(){
		// The chosen card is not removed, so later calls can return the same instance again. An
		// empty list makes get(0) throw IndexOutOfBoundsException.
		shuffle();
		return _upgradeCards.get(0);
	}
	
	/**
	 * setter to set upgradeCards of this object
	 * @param upgradeCards the cards to set
	 */
	public void setUpgradeCards(ArrayList<UpgradeCard> upgradeCards){
		// The list is used as given, so later shuffles also reorder the caller's list.
		_upgradeCards = upgradeCards;
	}
		
	/**
	 * Adds the specific cards to the deck.
	 */
	private void initUpgradeCards() {

		// Adding a Double Laser card
		_upgradeCards.add(new DoubleLaser());
		
		// Adding a Laser card with power 2
		_upgradeCards.add(new Laser(2));

		// Adding a Laser card with power 3
		_upgradeCards.add(new Laser(3));
	}


	//--------------------------------------------//
	//-------------- Overridden methods ------------//
	//--------------------------------------------//
	
	/**
	 * Shuffle the cards.
	 */
	@Override
	public void shuffle() {
		// The collections.shuffle method shuffles the UpgradeCards
		// in the deck.
		Collections.shuffle(_upgradeCards);
	}
	
	/**
	 * returns the classes of all upgrade cards, one per line
	 */
	@Override
	public String toString(){
		StringBuilder result = new StringBuilder();
		for(UpgradeCard upgrCard : _upgradeCards){
			result.append(upgrCard.getClass());
			result.append("\n");
		}
		return result.toString();
	}
}

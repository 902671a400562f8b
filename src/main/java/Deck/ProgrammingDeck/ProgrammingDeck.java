package Deck.ProgrammingDeck;

import Deck.Deck_2;

import ObdaBex.ObdaBex_2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Class that holds the programming deck.
 */
public class ProgrammingDeck implements Deck_2, Serializable {

	// The programmingcards in this deck.
	private ArrayList<ProgrammingCard> _programmingCards = 
							new ArrayList<ProgrammingCard>();

	// The cards that are used in this round.
	private ArrayList<ProgrammingCard> _cardsInRound = 
							new ArrayList<ProgrammingCard>();

	/**
	 * Constructor for class ProgrammingDeck.
	 */
	public ProgrammingDeck() {
		// Building the deck also fills the round pile through reset, so a new deck can deal at
		// once.
		initProgrammingCards();
	}

	/**
	 * Returns ArrayList that holds the cards that can be used in this round.
	 * @return An ArrayList with ProgrammingCards.
	 */
	public ArrayList<ProgrammingCard> getCardsInRound() {
		// This is the live list, not a copy; callers that change it change the draw pile.
		return _cardsInRound;
	}

	/**
	 * Returns arraylist with all cards of this deck.
	 * @return Arraylist with ProgrammingCards.
	 */
	public ArrayList<ProgrammingCard> getProgrammingCards() {
		return _programmingCards;
	}

	/**
	 * Returns the specified number of cards.
	 * @param amount The number of cards to return.
	 * @return An ArrayList with ProgrammingCards.
	 */
	public ArrayList<ProgrammingCard> getProgrammingCards(int amount) {
		// Cards handed out are taken from the front of the round pile; asking for more cards than
		// it holds throws IndexOutOfBoundsException.
		ArrayList<ProgrammingCard> progCards = new ArrayList<ProgrammingCard>();

		for (int i = 0; i < amount; i++) {
			progCards.add(_cardsInRound.get(0));
			_cardsInRound.remove(0);
		}

		return progCards;
	}

	/**
	 * Sets the programming cards.
	 */
	private void initProgrammingCards() {

		// Adding 6 U-Turn Rotate cards
		for(int i = 10; i < 70; i+=10) {
			// Priorities never overlap: U-turns 10-60, left turns 70-410 and right turns 80-420 on
			// alternating tens, backups 430-480, Move 1 490-660, Move 2 670-780, Move 3 790-840.
			// That is 84 cards in all.
			_programmingCards.add(new Rotate(i, ObdaBex_2.UTURN.intValue()));
		} 

		// Adding 18 Rotate Left cards
		for (int i = 70; i < 420; i+=20) {
			_programmingCards.add(new Rotate(i, ObdaBex_2.ROTATE_LEFT.intValue()));
		}

		// Adding 18 Rotate Right cards
		for(int i = 80; i < 430; i+=20) {
			_programmingCards.add(new Rotate(i, ObdaBex_2.ROTATE_RIGHT.intValue()));
		}

		// Adding 6 Backup cards
		for(int i = 430; i < 490; i+=10) {
			_programmingCards.add(new Move(i, -1));
		}

		// Adding 18 Move 1 cards
		for(int i = 490; i < 670; i+=10) {
			_programmingCards.add(new Move(i, 1));
		}

		// Adding 12 Move 2 cards
		for(int i = 670; i < 790; i+=10) {
			_programmingCards.add(new Move(i, 2));
		}

		// Adding 6 Move 3 cards
		for(int i = 790; i < 850; i+=10) {
			_programmingCards.add(new Move(i, 3));
		}
		
		//shuffle and reset the deck in a random state
		//this also fills the cardsInRound arraylist
		reset();
	}


	/**
	 * Adds cards that are taken by this round.
	 * @param freeCards The cards that are taken by this round.
	 */
	public void addFreeCards(ArrayList<ProgrammingCard> freeCards) {
		// Returned cards go to the end of the pile and are not shuffled.
		_cardsInRound.addAll(freeCards);
	}

	/**
	 * Resets the deck.  Includes shuffling the cards.
	 */
	private void reset() {
		// Clear the current cards in the round.
		_cardsInRound.clear();
		
		//shuffle the deck
		shuffle();
		
		//add the shuffled deck to the cards in round
		_cardsInRound.addAll(_programmingCards);
	}
	
	/**
	 * setter to set the programming cards of this deck.
	 * @param programmingCards the cards to set
	 */
	public void setProgrammingCards(ArrayList<ProgrammingCard> programmingCards){
		// Replaces only the full card list; the round pile keeps its current cards until reset
		// runs.
		_programmingCards = programmingCards;
	}

	//--------------------------------------------//
	//-------------- Overridden methods ------------//
	//--------------------------------------------//
	
	/**
	 * Shuffles the cards.
	 */
	@Override
	public void shuffle() {
		// The collections.shuffle method shuffles the ProgrammingCards 
		// in the deck.
		Collections.shuffle(_programmingCards);
	}
	
	/**
	 * returns the classes of all programming cards, one per line
	 */
	@Override
	public String toString(){
		StringBuilder result = new StringBuilder();
		// Prints class names only, e.g. "class Deck.ProgrammingDeck.Move", so cards of the same
		// type cannot be told apart here.
		for(ProgrammingCard progCard : _programmingCards){
			result.append(progCard.getClass());
			result.append("\n");
		}
		return result.toString();
	}
}

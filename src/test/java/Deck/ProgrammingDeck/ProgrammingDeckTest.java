/*
 * Checks that getProgrammingCards(50) returns the first 50 cards of getCardsInRound in order and
 * takes them out, leaving 34 of the 84.
 */
package Deck.ProgrammingDeck;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;

import org.junit.jupiter.api.Test;

class ProgrammingDeckTest {

	@Test
	void cardsAreDealtFromTheTopOfThePileEvenMoreThanHalfOfIt() {
		ProgrammingDeck deck = new ProgrammingDeck();
		// A copy, since the round's list shrinks as cards are dealt.
		ArrayList<ProgrammingCard> top = new ArrayList<ProgrammingCard>(deck.getCardsInRound().subList(0, 50));

		assertEquals(top, deck.getProgrammingCards(50));
		assertEquals(34, deck.getCardsInRound().size());
	}
}

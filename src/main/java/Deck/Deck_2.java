package Deck;

/**
 * Interface for decks.
 */
public interface Deck_2 {
    // Shuffles the cards.
    void shuffle();
}

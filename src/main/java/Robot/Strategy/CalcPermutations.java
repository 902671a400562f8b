package Robot.Strategy;

import Deck.ProgrammingDeck.ProgrammingCard;

import ObdaBex.ObdaBex_2;

import Robot.Robot_2;

import java.util.ArrayList;

/**
 * Tries every ordered choice of the needed number of cards from the dealt hand, keeping the best
 * as judged by EvaluateCards.
 */
public class CalcPermutations {
	private Robot_2 _robot = null;
	private AiBoard _aiBoard = null;
	private ArrayList<ProgrammingCard> _dealtCards = null;
	private ArrayList<ProgrammingCard> _chosenCards = null;
	private int _cardsToChoose = 0;
	private Integer _chosenCardsValue = -1;
	
	public CalcPermutations(AiBoard aiBoard, Robot_2 robot, ArrayList<ProgrammingCard> dealtCards, ArrayList<ProgrammingCard> chosenCards) {
		assert(aiBoard != null);
		assert(robot != null);
		assert(dealtCards != null);
		assert(chosenCards != null);
		this._dealtCards = robot.getDealtCards();
		assert(this._dealtCards != null && !this._dealtCards.isEmpty());
		this._aiBoard = aiBoard;
		this._robot = robot;
		this._dealtCards = dealtCards;
		this._chosenCards = chosenCards;
		// The count is dealt cards minus damage points, capped at the register count; e.g. 2
		// damage points means two fewer cards.
		this._cardsToChoose = ObdaBex_2.DEALT_CARDS - _robot.getDamagePoints();
		
		if (_cardsToChoose > ObdaBex_2.REGISTERS) {
			_cardsToChoose = ObdaBex_2.REGISTERS;
		}
	}
	
	/**
	 * Finds the best sequence of cards out of all combinations of the dealt cards and their permutations.
	 */
	public void calculate() {
		ArrayList<ProgrammingCard> candidates = new ArrayList<ProgrammingCard>();
		
		combinations(candidates, 0, this._cardsToChoose);
	}

	/**
	 * Replaces the current chosen cards with a copy of the given cards.
	 * @param cards the cards to copy into the chosen cards
	 */
	private void assignChosenCards(ArrayList<ProgrammingCard> cards) {
		// The caller's list is changed in place, which is how the result reaches the caller.
		_chosenCards.clear();
		
		for (int i = 0; i < cards.size(); i++) {
			_chosenCards.add(cards.get(i));
		}
	}
	
	private void combinations(ArrayList<ProgrammingCard> candidates, int n, int k) {
		assert(k <= _dealtCards.size());
		
		if (k == 0) {
			// The first complete candidate seeds the chosen cards, so there is a result before any
			// comparison.
			if (_chosenCards.isEmpty()) {
				assignChosenCards(candidates);
			}
			permutations(candidates, candidates.size());
			return;
		}
		
		int numberOfCards = _dealtCards.size();
		// The bound leaves room for the k-1 cards still to pick; e.g. with 9 cards and k = 3, i
		// stops at 6.
		for (int i = n; i < numberOfCards - (k - 1); i++) {
			candidates.add(_dealtCards.get(i));
			
			combinations(candidates, i+1, k-1);
			
			// One card is added per level, so the card added at this depth sits at index
			// _cardsToChoose - k.
			candidates.remove(_cardsToChoose - k);
		}
		
	}
	
	/**
	 * Finds the best permutation out of candidates at any moment, and writes it into _chosenCards.
	 */
	private void permutations(ArrayList<ProgrammingCard> candidates, int n) {
		if (n == 1) {
			// The returned value replaces the stored one and is passed to the next evaluation; it
			// starts at -1.
			_chosenCardsValue = (new EvaluateCards(_aiBoard, _chosenCards, candidates, _chosenCardsValue, _robot)).evaluate();
		}
		
		for (int i = 0; i < n; i++) {
			// Swapping back after the recursive call restores the order before the next i.
			swap(candidates, i, n-1);
			permutations(candidates, n-1);
			swap(candidates, i, n-1);
		}
		
	}
	
	private void swap(ArrayList<ProgrammingCard> cards, int i, int j) {
		ProgrammingCard temp = cards.get(i);
		cards.set(i, cards.get(j));
		cards.set(j, temp);
	}
	
}

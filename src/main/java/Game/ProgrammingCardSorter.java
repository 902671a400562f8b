package Game;

import Deck.ProgrammingDeck.ProgrammingCard;

import Robot.Robot_2;

import java.util.ArrayList;
import java.util.Collections;

/**
 * 
 * 
 * ProgrammingCardSorter Class
 * 
 * This class administrates the currently played cards
 * and returns them in descending order to make sure 
 * robots are moved in descending order
 * 
 *
 */
public class ProgrammingCardSorter {

	/**
	 * ArrayList of ProgrammingCard
	 */
	ArrayList<ProgrammingCard> _cards = new ArrayList<ProgrammingCard>();
	
	/**
	 * ArrayList of Robot
	 */
	ArrayList<Robot_2> _robots = new ArrayList<Robot_2>();
	
	/**
	 * adds cards to the arrayLists
	 */
	public void addPair(ProgrammingCard card, Robot_2 robot){
		assert (card != null);
		assert(robot != null);
		// The two lists are parallel: the card at index i was played by the robot at index i, so
		// every swap must be applied to both.
		_cards.add(card);
		_robots.add(robot);
	}
	
	/**
	 * returns a ProgrammingCard with given index in arrayList
	 */
	public ProgrammingCard getCard(int index){
		assert(index >= 0);
		assert(index < _cards.size()); 
		return _cards.get(index);
	}
	
	/**
	 * returns a Robot with given index in arrayList
	 */
	public Robot_2 getRobot(int index){
		assert(index >= 0);
		assert(index < _robots.size());
		return _robots.get(index);
	}
	
	/**
	 * size of the arrayList
	 */
	public int size(){
		return _cards.size();
	}
	
	/**
	 * clears arraylists
	 */
	public void clear(){
		_cards.clear();
		_robots.clear();
	}
	
	/**
	 * sorts cards decending by their priority before cards 
	 * are executed
	 */
	public void sortCards(){
		// Each pass moves the lowest priority in the unsorted front part to that part's end. For
		// example, [300,100,500] becomes [300,500,100] and then [500,300,100]. Fewer than two
		// cards need no pass.
		for(int j=0; j<_cards.size() - 1; j++){
			swap(j);
		}
	}
	
	//-----------------------------------------------//
	//---------- private utility method -------------//
	//---------------------------------------------//
	
	/**
	 * swaps a two cards and two robots at their given indexes and swaps 
	 * them in their arrayLists
	 *
	 */
	private void swap(int cardIndex){		
		int smallestCardIndex = 0;
		ProgrammingCard smallestCard = _cards.get(smallestCardIndex);
		
		//determines smallest cardIndex in cardsarraylist, if the cardIndex is the cardIndex at the last position and not found the smallest,
		//the two to be compared cards will be sorted  
		for(int i=1; i< _cards.size()-cardIndex; i++){
			
			// The lowest card found so far is exchanged only when the last index of the range is
			// reached. If that last card is itself the lowest, it is already in place.
			if(i == _cards.size()-(cardIndex + 1) && _cards.get(i).getPriority() > smallestCard.getPriority()){
				Collections.swap(_cards, smallestCardIndex, i);
				Collections.swap(_robots, smallestCardIndex, i);
				
			}
			else if (_cards.get(i).getPriority() < smallestCard.getPriority()){
				smallestCard = _cards.get(i);
				smallestCardIndex = i;
			}
			
		}
	}
}

package Deck.ProgrammingDeck;

import java.io.Serializable;

/**
 * An abstract base class for programming cards.
 */
public abstract class ProgrammingCard implements Serializable
{	
	//--------------------------------------//
	//-------------- Fields ----------------//
	//--------------------------------------//
	
	// Card priority
	private int _priority = 0;
	
	//--------------------------------------------//
	//-------------- Initializers ----------------//
	//--------------------------------------------//
	
    /**
     * Constructor for class ProgrammingCard.
     * @param priority The priority of this instance.
	 */
	public ProgrammingCard(int priority) 
	{
		// Priority is fixed after construction; the deck gives every card a distinct value, and
		// the sorter plays higher values first.
		_priority = priority;
	}
	
	/**
	 * Copy constructor
	 */
	public ProgrammingCard(ProgrammingCard progCard){
		this(progCard.getPriority());
	}
	
	//---------------------------------------//
	//-------------- Getters ----------------//
	//---------------------------------------//
	
	/**
	 * Returns the priority of the card.
	 * @return An integer.
	 */
	public int getPriority() 
	{
		return _priority;
	}
	
	//--------------------------------------------//
	//-------------- Public Methods ----------------//
	//--------------------------------------------//
	
	/**
	 * Method that returns the relative path to the image of this card.
	 */
	public String getImagePath() {
		// The file name comes from the subclass toString. A Move of 2 steps at priority 700 gives
		// "Resources/Images/Card/Programming/Move_2_700.png", so changing toString changes which
		// image is loaded.
		return "Resources/Images/Card/Programming/"+ toString() + ".png";
	}
	
	/**
	 * Returns a new copy of this object.
	 * @return The new ProgrammingCard.
	 */
	public abstract ProgrammingCard createClone();
}

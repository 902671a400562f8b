package Deck.ProgrammingDeck;

import ObdaBex.ObdaBex_2;

/**
 * Class that extends the ProgrammingCard class.
 */
public class Rotate extends ProgrammingCard {
	
	// Possible degrees of rotation.
	private int _degree = 0;
	
	/**
	 * Constructor for class Rotate.
	 */
	public Rotate(int priority, int degree) {
		super(priority);
		
		// A zero degree trips the assertion when assertions are enabled.
		setDegree(degree);
	}
	
	/**
	 * Copy constructor
	 */
	public Rotate(Rotate rotateCard){
		this(rotateCard.getPriority(), rotateCard.getDegree());
	}
	
	/**
	 * Returns the rotation.
	 * @return An integer.
	 */
	public int getDegree() {
		return _degree;
	}
	
	/**
	 * returns object description as string
	 */
	@Override
	public String toString(){
		StringBuilder result = new StringBuilder();
		result.append("Rotate_");
		
		// Only 90, 270 and 180 add a direction, e.g. "Rotate_Left_90". Any other degree yields
		// "Rotate_" plus the priority, and getImagePath builds the file name from this string.
		if (_degree == ObdaBex_2.ROTATE_RIGHT)
			result.append("Right_");
		else if (_degree == ObdaBex_2.ROTATE_LEFT)
			result.append("Left_");
		else if (_degree == ObdaBex_2.UTURN)
			result.append("UTurn_");
		
		result.append(getPriority());
		
		return result.toString();
	}
	
	@Override
	public Rotate createClone(){
		return new Rotate(this);
	}
	
	//--------------------------------------//
	//-------------- private methods --------//
	//--------------------------------------//
	
	/**
	 * Sets _degree of rotation
	 * @param degree
	 */
	private void setDegree(int degree){
		assert (degree != 0);
		_degree = degree;
	}
}

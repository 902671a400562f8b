package Deck.UpgradeDeck;

import java.io.Serializable;

/**
 * 
 * 
 * this laser takes 2 damage points
 *
 */
public class DoubleLaser extends Laser implements Serializable
{
	/**
	 * POWER
	 */
	private static final int POWER = 2;
	
	/**
	 * 
	 *  DoubleLaser Constructor
	 * 
	 * this constructor calls it's superclass - laser with constructor Laser(2)
	 * 
	 */
	public DoubleLaser(){
		super(POWER);
	}
	
	//------------------------------------------------//
	//---------------Overridden methods --------------//
	//-----------------------------------------------//
	
	/**
	 * overridden this method to use another image
	 */
	@Override
	public String getImagePath(){
		// A fixed file name is needed because the inherited toString would give "Laser_2", the
		// same image as a plain Laser with power 2.
		return "Resources/Images/Card/Upgrade/DoubleLaser.png";
	}
	
	/**
	 * overridden this method to create an other description
	 */
	@Override
	public String getDescription(){
		StringBuilder result = new StringBuilder();
		result.append("Laser that takes ");
		result.append(POWER);
		result.append(" damage points from a robot.");
		return result.toString();
	}

	/**
	 * a method to create a copy of this object
	 */
	@Override
	public DoubleLaser createCopy() {
		// Overridden so a copy stays a DoubleLaser; Laser.createCopy would return a plain Laser.
		return new DoubleLaser();
	}
}

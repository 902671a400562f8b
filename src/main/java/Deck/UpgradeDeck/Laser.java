package Deck.UpgradeDeck;

import java.io.Serializable;

/**
 * 
 * Class Laser
 * 
 * this class is designed as an upgrade card
 * it takes some damage points from a robot
 *
 */

public class Laser implements UpgradeCard, Serializable{
	
	/**
	 * _extraPower
	 */
	private int _extraPower = 0;
	
	/**
	 * 
	 * Laser Constructor
	 * 
	 * standard constructor that sets the power to 1
	 * 
	 */
	public Laser(){
		// The default power of 1 satisfies the positive-power assertion.
		this(1);
	}
	
	/**
	 * 
	 * Laser Constructor
	 * 
	 * creates an laser with extra power
	 * 
	 */
	public Laser(int extraPower){
		setExtraPower(extraPower);
	}
	
	//----------------------------------------------//
	//--------------- Getters / Setters ------------//
	//---------------------------------------------//
	
	/**
	 * method to get the power of the laser
	 * @return an integer value
	 */
	public int getExtraPower(){
		return _extraPower;
	}
	
	//---------------------------------------------------//
	//------------- Overridden Methods -----------------//
	//--------------------------------------------------//
	
	/**
	 * returns object description as String
	 */
	@Override
	public String toString(){
		StringBuilder result = new StringBuilder();
		result.append("Laser_");
		result.append(_extraPower);
		return result.toString();
	}
	
	/**
	 * Method that returns the relative path to the image of this card.
	 */
	@Override
	public String getImagePath(){
		// For power 3 this gives "Resources/Images/Card/Upgrade/Laser_3.png", so the image name
		// follows toString.
		return "Resources/Images/Card/Upgrade/"+ toString() + ".png";
	}
	
	/**
	 * Method that returns the description that belongs to this card
	 */
	@Override
	public String getDescription() {
		StringBuilder result = new StringBuilder();
		
		result.append("Laser that takes ");
		result.append(_extraPower);
		result.append(" damage points from a robot.");
		
		return result.toString();
	}
	
	/**
	 * a method to create a copy of this object
	 */
	@Override
	public Laser createCopy(){
		// Returns a new instance with the same power, so the copy can be handed out without
		// sharing this object.
		return new Laser(_extraPower);
	}
	
	//-----------------------------------//
	//---- private methods ---------------//
	//----------------------------------//
	
	/**
	 * sets extraPower
	 */
	private void setExtraPower(int extraPower){
		// Zero or negative power trips the assertion only when assertions are enabled; otherwise
		// the value is stored as given.
		assert (extraPower > 0) : "power must be higher than 0";
		_extraPower = extraPower;
	}
}

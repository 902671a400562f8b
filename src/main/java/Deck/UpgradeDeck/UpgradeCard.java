package Deck.UpgradeDeck;

/**
 * 
 * 
 * interface UpgradeCard
 * 
 * implemented by the upgrade card classes
 *
 */
public interface UpgradeCard
{
	/**
	 * returns the path to the image that will
	 * be displayed in the gui
	 * @return String
	 */
	String getImagePath();
	
	/**
	 * returns a description of this upgrade card
	 * @return String
	 */
	String getDescription();
	
	/**
	 * creates a copy of this object
	 * @return a copy of this upgrade card
	 */
	UpgradeCard createCopy();
}

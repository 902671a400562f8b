package Deck.ProgrammingDeck;

/**
 * Child class of ProgrammingCard.
 */
public class Move extends ProgrammingCard {
	
	// Possible number of steps.
	private int _amount = 0;
	
	/**
	 * Constructor for class Move.
	 */
	public Move(int priority, int amount) {
		// A zero amount trips the assertion in setAmount when assertions are enabled; -1 is the
		// backup card and positive values are step counts.
		super(priority);
		setAmount(amount);
	}
	
	/**
	 * 
	 * Copy Constructor
	 * 
	 */
	public Move(Move moveCard){
		this(moveCard.getPriority(), moveCard.getAmount());
	}
	
	/**
	 * Returns the amount of the card.
	 * @return An integer.
	 */
	public int getAmount() {
		return _amount;
	}
	
	/**
	 * Sets _amount of Card
	 * @param amount
	 */
	private void setAmount(int amount){
		assert (amount != 0): "_amount can not be 0";
		_amount = amount;
	}
	
	//-------------------------------------------//
	//-------------- Overridden methods --------------//
	//-------------------------------------------//
	
	/**
	 * Returns the name of the card.
	 */
	@Override
	public String toString() {
		StringBuilder result = new StringBuilder();
		result.append("Move_");
		// -1 is written as "Backup", so the backup card with priority 450 becomes
		// "Move_Backup_450"; this string also names the card's image file.
		if (_amount == -1) {
			result.append("Backup");
		} else {
			result.append(_amount);
		}
		result.append("_");
		result.append(super.getPriority());

    	return result.toString();
	}

	/**
	 * Returns a new copy of this object.
	 * @return The new Move.
	 */
	@Override
	public Move createClone() {
		return new Move(this);
	}
}

package Exceptions;

/**
 * class NotAllPlayersReadyException
 * extends Exception
 * thrown when not all players are ready.
 * 
 *
 */
public class NotAllPlayersReadyException extends Exception{

	/**
	 * Constructor that takes no arguments
	 * Calls constructor of super 
	 */
	public NotAllPlayersReadyException(){
		// This is checked; it signals that a step needing every player ready was attempted too
		// early.
		super();
	}
	
	/**
	 * 
	 * @param text a detailed message 
	 * Constructor that takes one String argument message.
	 * Calls constructor of super 
	 */
	public NotAllPlayersReadyException(String text){
		super(text);
	}
}

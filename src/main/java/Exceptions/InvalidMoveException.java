package Exceptions;

/**
 * class InvalidMoveException
 * extends Exception
 * thrown when a robot tries to do an invalid move.
 * 
 */
public class InvalidMoveException extends Exception
{
	/**
	 * Constructor that takes no arguments
	 * Calls constructor of super 
	 */
	public InvalidMoveException(){
		// This is checked, so code that raises it must declare or catch it.
		super();
	}
	
	/**
	 * @param text a detailed message
	 * Constructor that takes one String argument message.
	 * Calls constructor of super 
	 */
	public InvalidMoveException(String text){
		super(text);
	}
}

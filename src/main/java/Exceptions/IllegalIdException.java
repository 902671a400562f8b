package Exceptions;

/**
 * class IllegalIdException
 * extends Exception
 * thrown when a the validity of the Id does not match the given criteria.
 * 
 *
 */
public class IllegalIdException extends Exception
{
	
	/**
	 * Constructor that takes no arguments
	 * Calls super
	 */
	public IllegalIdException(){
		// This is checked, so any code that raises it must declare or catch it.
		super();
	}

	/**
	 * @param text a detailed message 
	 * Constructor that takes one String argument message.
	 * Calls constructor of super 
	 */
	public IllegalIdException(String text){
		super(text);
	}
	
}

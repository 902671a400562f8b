package Exceptions;

/**
 * class IllegalNameException
 * extends Exception
 * thrown when the name of a robot does not match the given criteria.
 * 
 *
 */
public class IllegalNameException extends Exception{
	
	/**
	 * Constructor that takes no arguments
	 * Calls constructor of super 
	 */
	public IllegalNameException(){
		// This is checked; robot-creating methods such as addPlayer and addAI declare it.
		super();
	}
	
	/**
	 * @param text a detailed message 
	 * Constructor that takes one String argument message.
	 * Calls constructor of super 
	 */
	public IllegalNameException(String text){
		super(text);
	}
}

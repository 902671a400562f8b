package Exceptions;

/**
 * class IllegalColorException
 * extends Exception
 * thrown when the color of a robot does not match the given criteria.
 * 
 *
 */
public class IllegalColorException extends Exception{
	
	/**
	 * Constructor that takes no arguments
	 * Calls super
	 */
	public IllegalColorException(){
		// This is checked, so code that raises it for a robot color must declare or catch it.
		super();
	}
	
	/**
	 * @param text a detailed message 
	 * Constructor that takes one String argument message.
	 * Calls constructor of super 
	 */
	public IllegalColorException(String text){
		super(text);
	}
}

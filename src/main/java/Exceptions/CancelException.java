package Exceptions;

/**
 * 
 * 
 * 
 * class CancelException
 * extends Exception
 * thrown when the user cancels the operation
 * This Exception only has a text message, and doesn't have
 * any additional data
 *
 */
public class CancelException extends Exception
{
	/**
	 * Constructor that takes no arguments
	 * Calls constructor super().
	 */
	public CancelException(){
		// This is a checked exception: callers must catch or declare it when a user aborts an
		// operation.
		super();
	}
	
	/**
	 * @param text a detailed message 
	 * Constructor that takes one String argument message.
	 * Calls constructor of super 
	 */
	public CancelException(String text){
		super(text);
	}
}

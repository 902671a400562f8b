package Exceptions;

import java.io.IOException;

/**
 * class InvalidDataException
 * extends IOException
 * thrown when some corrupted data is trying to be written or read from
 * the validity of data does not match the given criteria or
 * during the loading of a game something is wrong or when saving a game something is wrong.
 * 
 *
 */
public class InvalidDataException extends IOException{
	
	/**
	 * Constructor that takes no arguments
	 * Calls constructor of super 
	 */
	public InvalidDataException(){
		// Extends IOException, so handlers for IOException around loading and saving also catch
		// it; checkIfValid throws it for an incomplete game.
		super();
	}
	
	/**
	 * @param text a detailed message 
	 * Constructor that takes one String argument message.
	 * Calls constructor of super  
	 */
	public InvalidDataException(String text){
		super(text);
	}
}

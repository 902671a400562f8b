package NetworkObject.Timer;

import NetworkObject.NetworkObject_2;

/**
 * Command sent to the clients from the server to start the timer, to countdown the
 * max time given to fill the registers once the first player has finished filling
 * their registers.
 * 
 */
public class InitReadyTimer implements NetworkObject_2 {
	
	
	/**
	 * Constructor for the class.
	 */
	public InitReadyTimer () {
		
	}
	
}

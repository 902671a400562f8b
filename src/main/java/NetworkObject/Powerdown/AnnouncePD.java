package NetworkObject.Powerdown;

import NetworkObject.RobotCommand;

import Robot.Human;
import Robot.Robot_2;

/**
 * Sent by the client to announce power down or "Power down now" to server
 * 
 */
public class AnnouncePD extends RobotCommand {
	
	
	/**
	 * Constructor for the class.
	 * 
	 * @param robot Robot choosing to announce it and will power
	 * 			    down.
	 * 
	 */
	public AnnouncePD (Robot_2 robot) {
		super(((Human) robot).clone());
	}
	
}

package NetworkObject.Powerdown;

import NetworkObject.RobotCommand;

import Robot.Human;
import Robot.Robot_2;

/**
 * Indicates that a players has completely revived and so the other players don't
 * have to wait any longer in the final phase. This is a command 
 * 
 */
public class ClearPD extends RobotCommand {
	
	
	/**
	 * Constructor for the class
	 * 
	 * @param robot Valid robot that has successfully passed their 
	 * 		  revival and wishes to continue play.
	 * 
	 */
	public ClearPD (Robot_2 robot) {
		super(((Human) robot).clone());
	}
	
	
}

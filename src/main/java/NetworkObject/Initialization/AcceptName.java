package NetworkObject.Initialization;

import NetworkObject.RobotCommand;

import Robot.Robot_2;

/**
 * Command the server sends to the client to confirms acceptance of the name if it is
 * unique.
 * 
 */
public class AcceptName extends RobotCommand {
	
	
	/**
	 * Constructor for the class.
	 * 
	 * @param robot The accepted robot.
	 * 
	 */
	public AcceptName (Robot_2 robot) {
		super(robot);
	}
	
}

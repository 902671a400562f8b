package NetworkObject.Round;

import NetworkObject.RobotCommand;

import Robot.Robot_2;

/**
 * Command from the Server when one round has been completely executed.
 * 
 */
public class RoundExecuted extends RobotCommand {

	
	/**
	 * Constructor for the class.
	 * 
	 * @param robot The robot that has been destroyed.
	 * 
	 */
	public RoundExecuted (Robot_2 robot) {
		super(robot);
	}
	
}

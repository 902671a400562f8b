package NetworkObject.Initialization;

import NetworkObject.RobotCommand;

import Robot.Robot_2;

/**
 *  Command communicates if the robot id has been successfully taken.
 *  
 */
public class RequestRobot extends RobotCommand {
	
	
	/**
	 * Constructor for the class.
	 * 
	 * @param robot Possible robot to return successfully or 
	 * 		  not depending if it is a duplicate.
	 * 
	 */
	public RequestRobot (Robot_2 robot) {
		super(robot);
	}
	
}

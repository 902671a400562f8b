package NetworkObject.Reject;

import NetworkObject.RobotCommand;

import Robot.Robot_2;

/**
 * When a client connects a Server verifies it's validity. If it is an invalid robot
 * the server sends the a command to the client with a specific Robot to 
 * indicate why it is being rejected.
 * 
 */
public class RejectRobot extends RobotCommand {

	
	/**
	 * Constructor for the class.
	 * 
	 * @param robot A robot that is rejected.
	 * 
	 */
	public RejectRobot(Robot_2 robot) {
		super(robot);
	}
	
}

package NetworkObject.Leave;

import NetworkObject.RobotCommand;

import Robot.Robot_2;

/**
 * Command from the client to return a shutdown to the server.
 * 
 */
public class LeaveGame extends RobotCommand {
	
	
	/**
	 * Constructor for the class.
	 * 
	 * @param robot Robot to take of game.
	 * 
	 */
	public LeaveGame (Robot_2 robot) {
		super(robot);
	}
	
	
}

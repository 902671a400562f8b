package NetworkObject;

import Robot.Robot_2;

/**
 * The parent class for the child commands to indicate which robot it is for and
 * send over the network from client to server or server to client.
 * 
 */
public abstract class RobotCommand implements NetworkObject_2 {
	
	
	/* the robot associated with the command */
	private Robot_2 _robot = null;
	
	
	/**
	 * Constructor to make object and set the robot field.
	 * 
	 * @param robot A robot.
	 * 
	 */
	public RobotCommand (Robot_2 robot) {
		_robot = robot;
	}
	
	
	/**
	 * A mutator method to set the robot field
	 * 
	 * @param robot Robot to set it to.
	 * 
	 */
	public void setRobot(Robot_2 robot) {
		_robot = robot;
	}
	
	
	/**
	 * Accessor method to get the robot.
	 * 
	 * @return A robot.
	 * 
	 */
	public Robot_2 getRobot() {
		return _robot;
	}
	
	
}

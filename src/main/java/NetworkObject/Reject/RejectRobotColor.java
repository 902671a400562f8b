package NetworkObject.Reject;

import Robot.Robot_2;

/**
 * The same functionality as the super class, but confirms to the client if it has
 * been rejected because the color was taken.
 * 
 */
public class RejectRobotColor extends RejectRobot {
	
	
	/**
	 * Constructor for the class.
	 * 
	 * @param robot A valid robot containing the only field that is not valid.
	 * 
	 */
	public RejectRobotColor (Robot_2 robot) {
		super(robot);
	}
	
}

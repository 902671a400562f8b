package NetworkObject.Timer;

import NetworkObject.RobotCommand;

import Robot.Robot_2;

/**
 * A command to inform all players the robot and the amount of time that has expired
 * for the round.
 * 
 */
public class ReadyTimer extends RobotCommand {
	
	
	/* the time to show */
	private String _time;

	
	/**
	 * Constructor for the class.
	 * 
	 * @param robot The robot.
	 * @param time The time that has expired.
	 * 
	 */
	public ReadyTimer (Robot_2 robot, String time) {
		super(robot);
		_time = time;
	}
	
	
	/**
	 * Accessor for getting the amount of time left for the player to finish.
	 * 
	 * @return A time.
	 */
	public String getTime () {
		return _time;
	}
	
}

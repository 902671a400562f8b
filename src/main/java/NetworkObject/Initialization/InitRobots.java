package NetworkObject.Initialization;

import NetworkObject.NetworkObject_2;

import Robot.Robot_2;

import java.util.ArrayList;

/**
 * Command where the Server sends the robots to all clients in order to update them
 * to the most recent robots. 
 * 
 */
public class InitRobots implements NetworkObject_2 {
	
	
	/* the connected robots */
	private ArrayList<Robot_2> _robots = null;

	
	/**
	 * Constructor for the class.
	 * 
	 * @param robots List of all the robots connected.
	 * 
	 */
	public InitRobots(ArrayList<Robot_2> robots) {
		_robots = robots;
	}
	
	
	/**
	 * Gets a list of all the robots NOT NEED TO CLONE
	 * 
	 * @return All robots.
	 */
	public ArrayList<Robot_2> getRobots() {
		return _robots;
	}
	
	
}

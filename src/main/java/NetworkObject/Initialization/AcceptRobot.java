package NetworkObject.Initialization;

import NetworkObject.NetworkObject_2;

import Robot.Human;
import Robot.Robot_2;

import java.util.ArrayList;

/**
 * Command the Server sends to the client upon successfully connection.
 * 
 */
public class AcceptRobot implements NetworkObject_2 {
	
	
	/* clones of the connected robots */
	private ArrayList<Robot_2> _robots = null;
	
	
	/**
	 * Constructor for the class.
	 * 
	 * @param robots List of all the robots connected.
	 * 
	 */
	public AcceptRobot (ArrayList<Robot_2> robots) {
		_robots = new ArrayList<Robot_2> (robots.size());
		for (Robot_2 robot : robots) {
			_robots.add(((Human) robot).clone());
		}
	}
	
	
	/**
	 * Accessor to get the cloned connected robots.
	 * 
	 * @return All connected robots.
	 * 
	 */
	public ArrayList<Robot_2> getRobots() {
		return _robots;
	}
	
}

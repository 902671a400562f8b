package Robot.Memento;

import Robot.Robot_2;

import java.io.Serializable;

/**
 * Stores the state of the robot, declared as the 'Memento' class in the undo/redo pattern.
 */
public class Memento implements Serializable {
	
	private Robot_2 _state = null; // the robot's state
	
	/**
	 * The given state object is kept as is, with no copy made here; null is rejected only when
	 * assertions are enabled.
	 */
	public Memento(Robot_2 state) {
		setState(state);
	}
	
	/**
	 * Returns the stored robot state.
	 * @return the stored robot state
	 */
	public Robot_2 getState() {
		return _state;
	}
	
	/**
	 * Sets the state of the robot.
	 * @param state the robot state to store, must not be null
	 */
	private void setState(Robot_2 state) {
		assert(state != null) : "State can't be null!";
		_state = state;
	}
	
}

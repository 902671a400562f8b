package Command.Board.Obstacle;

import Board.Obstacle.Pit;

/**
 * Command class ExePit. Destroys the robot on the pit.
 */
public class ExePit extends ExeObstacle {
	/** Pit used to store the pit */
	private Pit _pit = null;

	/**
	 * Construct a ExePit command given a pit
	 * @param pit pit used
	 */
	public ExePit(Pit pit) {
		assert pit != null;
		_pit = pit;
	}

	/**
	 * Executes the ExePit command
	 */
	@Override
	public void execute() {
		_pit.getTile().checkForPit();
	}
}

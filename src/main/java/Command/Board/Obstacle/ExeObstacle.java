package Command.Board.Obstacle;

import Command.Command_2;

import java.io.Serializable;

/**
 * Abstract command class ExeObstacle. What a board element does to the robot
 * on it; saved together with its obstacle.
 */
public abstract class ExeObstacle extends Command_2 implements Serializable {
	/**
	 * Executes the board element
	 */
	@Override
	public abstract void execute();
}

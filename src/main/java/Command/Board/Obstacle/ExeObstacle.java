package Command.Board.Obstacle;

import Board.Tile;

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

	/**
	 * Damages the robot on the tile; a robot it destroys leaves the board
	 * @param tile tile of the robot
	 * @param points damage points
	 */
	protected void damage(Tile tile, int points) {
		tile.getRobot().addDamagePoints(points);
		if (tile.getRobot().isDead())
			tile.clearRobot();
	}
}

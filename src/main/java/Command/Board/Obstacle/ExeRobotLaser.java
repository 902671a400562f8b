package Command.Board.Obstacle;

import Board.Obstacle.RobotLaser;
import Board.Tile;

/**
 * Command class ExeRobotLaser. Switches a robot's laser on or off; while it is
 * on, the robot it points at takes the laser's extra power as damage.
 */
public class ExeRobotLaser extends ExeObstacle {
	/** RobotLaser used to store the robot laser */
	private RobotLaser _laser = null;

	/**
	 * Construct a ExeRobotLaser command given a robot laser
	 * @param laser robot laser used
	 */
	public ExeRobotLaser(RobotLaser laser) {
		assert laser != null;
		_laser = laser;
	}

	/**
	 * Executes the ExeRobotLaser command
	 */
	@Override
	public void execute() {
		_laser.toggleActive();
		Tile tile = _laser.getTile();
		if (_laser.isActive() && tile.hasRobot())
			damage(tile, _laser.getLaser().getExtraPower());
	}
}

package Command.Board.Obstacle;

import Board.Obstacle.Laser;
import Board.Tile;

import ObdaBex.ObdaBex_2;

/**
 * Command class ExeLaser. Switches a segment of a board laser on or off. While
 * the beam is on, the first robot along it is hit and stops the beam.
 */
public class ExeLaser extends ExeObstacle {
	/** Laser used to store the laser segment */
	private Laser _laser = null;

	/**
	 * Construct a ExeLaser command given a laser segment
	 * @param laser laser used
	 */
	public ExeLaser(Laser laser) {
		assert laser != null;
		_laser = laser;
	}

	/**
	 * Executes the ExeLaser command
	 */
	@Override
	public void execute() {
		_laser.toggleActive();
		if (!_laser.isActive())
			return;
		if (_laser.isFirst())
			_laser.setHit(false);

		Tile tile = _laser.getTile();
		if (tile.hasRobot() && !_laser.hasHit()) {
			_laser.setHit(true);
			damage(tile, ObdaBex_2.LASER_POWER);
		}
	}
}

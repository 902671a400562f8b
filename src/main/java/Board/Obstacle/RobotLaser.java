/*
 * The laser fired by a robot: it wraps a Deck.UpgradeDeck.Laser and has two runs that wait after
 * execution. The constructor that takes a direction also sets the orientation.
 */
package Board.Obstacle;

import Board.Board_2;

import Command.Board.Obstacle.ExeRobotLaser;

import Utils.Direction;

public class RobotLaser extends LaserObstacle {
	private Deck.UpgradeDeck.Laser _laser = null;

	public RobotLaser(final Deck.UpgradeDeck.Laser laser) {
		super(2, true);

		assert laser != null : "Laser can't be null!";
		_laser = laser;
	}

	public RobotLaser(final Deck.UpgradeDeck.Laser laser, final Direction direction) {
		this(laser);
		this.setVertical(direction);
	}

	public Deck.UpgradeDeck.Laser getLaser() {
		return _laser;
	}

	@Override
	public void initCommand(final Board_2 board) {
		assert _tile != null : "The obstacle isn't placed on a tile yet!";
		_command = new ExeRobotLaser(this);
	}

	@Override
	public String toString() {
		// It uses the Laser prefix instead of its class name, so its image path matches a beam
		// segment's, e.g. Laser_0_1.
		return "Laser_" + (_vertical ? 1 : 0) + "_" + (_active ? 1 : 0);
	}
}

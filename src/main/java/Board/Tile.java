package Board;

import Board.Obstacle.Obstacle;
import Board.Obstacle.Wall;

import Exceptions.InvalidMoveException;

import Robot.Robot_2;

import Utils.Direction;
import Utils.MultiMap;

import java.awt.Point;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Observable;

/**
 * One square of the board. Its position is a Point with x as the row and y as the column. It holds
 * at most one robot and its obstacles, keyed by Obstacle.getName(). Observers are told when either
 * changes.
 */
public class Tile extends Observable implements Serializable {
	private Point _position = null;

	private Robot_2 _robot = null;

	private MultiMap<String, Obstacle> _obstacles = new MultiMap<String, Obstacle>();

	public Tile(final int row, final int col) {
		assert row >= 0 && col >= 0 : "The position can't be negative!";

		_position = new Point(row, col);
	}

	public Point getPosition() {
		return _position;
	}

	public Robot_2 getRobot() {
		return _robot;
	}

	public boolean hasRobot() {
		return _robot != null;
	}

	/**
	 * Puts the robot on this tile and moves its location here.
	 */
	public void setRobot(final Robot_2 robot) {
		assert robot != null : "The robot can't be null!";

		_robot = robot;
		robot.setLocation(new Point(_position));
		this.notifyObservers();
	}

	public void clearRobot() {
		_robot = null;
		this.notifyObservers();
	}

	/**
	 * A robot standing on a pit is destroyed and leaves the tile.
	 */
	public void checkForPit() {
		if (_robot == null || !this.hasObstacle("Pit")) { return; }

		_robot.destroy();
		this.clearRobot();
	}

	/**
	 * @throws InvalidMoveException if a wall of this tile stands on one of the given sides
	 */
	public void checkForWalls(final Direction... directions) throws InvalidMoveException {
		Collection<Obstacle> walls = _obstacles.get("Wall");
		if (walls == null) { return; }

		for (Obstacle wall : walls) {
			for (Direction direction : directions) {
				if (((Wall) wall).getLocation() == direction) { throw new InvalidMoveException("A wall blocks the way."); }
			}
		}
	}

	public void addObstacle(final Obstacle obstacle) {
		assert obstacle != null : "The obstacle can't be null!";

		_obstacles.put(obstacle.getName(), obstacle);
		this.notifyObservers();
	}

	public void removeObstacle(final Obstacle obstacle) {
		_obstacles.remove(obstacle.getName(), obstacle);
		this.notifyObservers();
	}

	public MultiMap<String, Obstacle> getObstacles() {
		return _obstacles;
	}

	/**
	 * @return the obstacles with one of the given names, or null if there are none
	 */
	public Collection<Obstacle> getObstacles(final String... names) {
		ArrayList<Obstacle> obstacles = new ArrayList<Obstacle>();
		for (String name : names) {
			if (_obstacles.get(name) != null) {
				obstacles.addAll(_obstacles.get(name));
			}
		}
		return obstacles.isEmpty() ? null : obstacles;
	}

	public boolean hasObstacle(final String name) {
		return _obstacles.get(name) != null;
	}

	public String getImagePath() {
		return "Resources/Images/Board/Tile.png";
	}

	/**
	 * @return the image of the robot on this tile, or "" without one
	 */
	public String getRobotImagePath() {
		return (_robot == null) ? "" : _robot.getImagePath();
	}

	@Override
	public void notifyObservers(final Object arg) {
		// Observable only notifies after setChanged.
		super.setChanged();
		super.notifyObservers(arg);
	}
}

package Command.Board;

import Board.Board_2;
import Board.Obstacle.Obstacle;
import Board.Obstacle.StartPoint;

import Command.Command_2;

import Exceptions.InvalidDataException;

import Robot.Robot_2;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Command class PlaceOnStartPoints. Puts robot number i of the list on the
 * start point with robot id i+1; the list position counts, not the robot id.
 */
public class PlaceOnStartPoints extends Command_2 {
	/** Board used to store the board */
	private Board_2 _board = null;
	/** Arraylist used to store the robotlist */
	private ArrayList<Robot_2> _robotList = null;

	/**
	 * Construct a PlaceOnStartPoints command given a board and a list of robots
	 * @param board board used
	 * @param robotList robots to place
	 */
	public PlaceOnStartPoints(Board_2 board, ArrayList<Robot_2> robotList) {
		assert board != null : "Board can't be null";
		assert robotList != null : "RobotList can't be null";
		_board = board;
		_robotList = robotList;
	}

	/**
	 * Executes the PlaceOnStartPoints command
	 * @throws InvalidDataException when a robot has no start point
	 */
	@Override
	public void execute() throws InvalidDataException {
		Collection<Obstacle> startPoints = _board.getObstacles("StartPoint");
		for (int i = 0; i < _robotList.size(); i++) {
			StartPoint startPoint = null;
			for (Obstacle obstacle : startPoints) {
				if (((StartPoint) obstacle).getRobotID() == i + 1)
					startPoint = (StartPoint) obstacle;
			}
			if (startPoint == null)
				throw new InvalidDataException("The board has no start point " + (i + 1) + "!");
			startPoint.getTile().setRobot(_robotList.get(i));
		}
	}
}

package Command.Board.Obstacle;

import Board.Board_2;
import Board.Obstacle.AbstractConveyorBelt;

import Command.Cards.ExecuteMove;
import Command.Cards.ExecuteRotate;

import Exceptions.InvalidMoveException;

import Robot.Robot_2;

/**
 * Command class ExeConveyorBelt. Moves the robot on the belt one tile towards
 * the belt's end side, then turns it when the belt is curved.
 */
public class ExeConveyorBelt extends ExeObstacle {
	/** AbstractConveyorBelt used to store the belt */
	private AbstractConveyorBelt _belt = null;
	/** Board used to store the board */
	private Board_2 _board = null;

	/**
	 * Construct a ExeConveyorBelt command given a belt and a board
	 * @param belt belt used
	 * @param board board used
	 */
	public ExeConveyorBelt(AbstractConveyorBelt belt, Board_2 board) {
		assert belt != null;
		assert board != null;
		_belt = belt;
		_board = board;
	}

	/**
	 * Executes the ExeConveyorBelt command
	 */
	@Override
	public void execute() {
		Robot_2 robot = _belt.getTile().getRobot();
		if (robot == null)
			return;
		try {
			new ExecuteMove(1, robot, _board, _belt.getEnd()).execute();
		} catch (InvalidMoveException ex) {
			// The robot stays where it is.
		}
		if (_belt.getRotationDegree() != 0 && !robot.isDead())
			new ExecuteRotate(_belt.getRotationDegree(), robot, _board.getTile(robot.getLocation())).execute();
	}
}

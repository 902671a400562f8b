package Command;

import Board.Board_2;

import Robot.Robot_2;

/**
 * Abstract command class BoardRobot. A command that works on one robot on a board.
 */
public abstract class BoardRobot extends Command_2 {
	/** Board_2 used to store the board */
	protected Board_2 _board = null;
	/** Robot used to store the robot */
	protected Robot_2 _robot = null;

	/**
	 * Construct a BoardRobot command given a board and a robot
	 * @param board board used
	 * @param robot robot used
	 */
	public BoardRobot(Board_2 board, Robot_2 robot) {
		assert board != null : "The board can't be null!";
		_board = board;
		setRobot(robot);
	}

	/**
	 * Sets the robot the command works on.
	 * @param robot robot used
	 */
	protected void setRobot(Robot_2 robot) {
		assert robot != null : "The robot can't be null!";
		_robot = robot;
	}
}

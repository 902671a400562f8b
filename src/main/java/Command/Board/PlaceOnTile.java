package Command.Board;

import Board.Board_2;

import Command.BoardRobot;

import Robot.Robot_2;

/**
 * Command class PlaceOnTile. Puts a robot on the tile of its location, as
 * after restoring its state; a dead robot stays off the board.
 */
public class PlaceOnTile extends BoardRobot {
	/**
	 * Construct a PlaceOnTile command given a board and a robot
	 * @param board board used
	 * @param robot robot to place
	 */
	public PlaceOnTile(Board_2 board, Robot_2 robot) {
		super(board, robot);
	}

	/**
	 * Executes the PlaceOnTile command
	 */
	@Override
	public void execute() {
		if (!_robot.isDead())
			_board.getTile(_robot.getLocation()).setRobot(_robot);
	}
}

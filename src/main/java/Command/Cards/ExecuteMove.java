package Command.Cards;

import Board.Board_2;
import Board.Tile;

import Command.Command_2;
import Command.Game.Wait;
import Command.Robot.PushRobot;

import Exceptions.InvalidMoveException;

import Robot.Robot_2;

import Utils.Direction;

import java.awt.Point;

/**
 * Command class ExecuteMove. Executes a move on the given board, for the
 * given robot. Checks if there is robot to push, a wall to block, etc.
 */
public class ExecuteMove extends Command_2{
	/** Int used to store the amount of moves the robot has to make */
	private int _amount = 0;
	/** Robot used to store the robot */
	private Robot_2 _robot = null;
	/** Board used to store the Board*/
	private Board_2 _board = null;
	/** Direction used to store the direction */
	private Direction _direction = null;
	/** Tile used to store the old tile */
	private Tile _oldTile = null;
	/** Tile used to store the new tile */
	private Tile _newTile = null;
	/** Wait used to store the wait */
	private Wait _wait = new Wait();
	
	/**
	 * Construct a ExecuteMove command given an amount, a robot and a board.
	 * @param amount amount of tiles to move
	 * @param robot robot used in commmand
	 * @param board board used in command
	 */
	public ExecuteMove(int amount, Robot_2 robot, Board_2 board){
		assert amount != 0;
		assert robot != null;
		assert board != null;
		_amount = amount;
		_robot = robot;
		_board = board;			
	}
	/**
	 * Construct a ExecuteMove command given an amount, a robot, a board
	 * @param amount amount of tiles to move
	 * @param robot robot used in command
	 * @param board board used in command
	 * @param direction direction used in command
	 */
	public ExecuteMove(int amount, Robot_2 robot, Board_2 board, Direction direction){
		assert amount != 0;
		assert robot != null;
		assert board != null;
		assert direction != null;
		_amount = amount;
		_robot = robot;
		_board = board;
		_direction = direction;			
	}
	/**
	 * Executes the ExecuteMove command
	 * @throws InvalidMoveException throws invalid move when move failed
	 */
	@Override
	public void execute() throws InvalidMoveException{
		if(_direction == null)
			_direction = _robot.getDirection();
		// Only -1 is treated as a backward move. It becomes one step in the opposite direction.
		if(_amount == -1){
			_direction = _direction.opposite();	
			_amount *= -1;
		}
		// _amount counts down to 0, so executing the same instance a second time moves nothing.
		while(_amount > 0){
			// A robot destroyed by an earlier step stops moving.
			if(_robot.isDead())
				return;
			calculatePosition(_direction);
			// An InvalidMoveException from the checks ends the whole move silently. Steps already
			// taken stay.
			try {
				isMovePossible(_direction);
			} catch (InvalidMoveException ex) {
				return;
			}
			// Each single step is moved and then paused, so every tile step is shown.
			moveRobot();	
			_wait.execute();
			_amount--;
		}
	}

	/**
	 * Calculates the new Position given a direction
	 * @param robotDirection given direction for new position
	 */
	private void calculatePosition(Direction robotDirection){
		int col = robotDirection.colOffset();
		int row = robotDirection.rowOffset();
		Point robotLocation = _robot.getLocation();
		_oldTile = _board.getTile(robotLocation.x, robotLocation.y);
		// Point x is paired with the row offset and y with the column offset. From (2,3), a
		// direction with row offset 1 and column offset 0 lands on (3,3).
		Point newLocation = new Point(robotLocation.x+row, robotLocation.y+col);
		_newTile = _board.getTile(newLocation);
	}
	/**
	 * Moves the robot
	 */
	private void moveRobot(){
		assert _oldTile != null;
		assert _newTile != null;
		// The old tile is cleared before the new one takes the robot. The pit check runs only once
		// the robot stands on the new tile.
		_oldTile.clearRobot();
		_newTile.setRobot(_robot);
		_newTile.checkForPit();
		_robot.notifyObservers(null);
	}
	/**
	 * Checks if move is possible
	 * @param robotDirection given direction for move
	 * @throws InvalidMoveException throws invalid move when move failed
	 */
	private void isMovePossible(Direction robotDirection) throws InvalidMoveException{
		// This check runs before the board-edge test. If it throws, the robot stays put even when
		// the step would leave the board.
		_oldTile.checkForWalls(robotDirection);
		// A null tile means stepping off the board. The robot is destroyed and removed from its
		// tile, and the exception ends the move.
		if(_newTile == null){
			_robot.destroy();
			_oldTile.clearRobot();
			throw new InvalidMoveException("Robot destroyed.");
		}else {
			_newTile.checkForWalls(robotDirection.opposite());
		}
		// A robot on the target tile is pushed before this one moves onto it.
		if(_newTile.hasRobot()){
			new PushRobot(_board, _robot, robotDirection).execute();	
		}
	}
}

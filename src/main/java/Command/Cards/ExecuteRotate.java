package Command.Cards;

import Board.Tile;

import Command.Command_2;
import Command.Game.Wait;

import Robot.Robot_2;

/**
 * Command class ExecuteRotate. Executes a Rotate action on a tile for a robot.
 */
public class ExecuteRotate extends Command_2{
	/** Int used to store the degree in which the robot has to rotate */
	private int _degree = 0;
	/** Robot used to store the robot */
	private Robot_2 _robot = null;
	/** Tile used to store the tile */
	private Tile _tile = null;
	/**
	 * Construct a ExecuteRotate command given a degree, a robot and a tile
	 * @param degree degree robot has to rotate
	 * @param robot robot used in command
	 * @param tile tile used for command
	 */
	public ExecuteRotate(int degree, Robot_2 robot, Tile tile){
		assert degree != 0;
		assert robot != null;
		assert tile != null;
		_degree = degree;
		_robot = robot;
		_tile = tile;
	}
	/**
	 * Executes the ExecuteRotate command
	 */
	@Override
	public void execute(){
		_robot.rotate(_degree);
		// The tile's observers are told about the turn. A default Wait then pauses, so each
		// rotation is seen separately.
		_tile.notifyObservers();
		new Wait().execute();
	}
}

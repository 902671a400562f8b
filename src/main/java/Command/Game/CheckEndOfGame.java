package Command.Game;

import Board.Board_2;
import Board.Obstacle.Obstacle;

import Command.Command_2;

import Game.Game_2;

import Gui.Utils.Message.DrawMessage;
import Gui.Utils.Message.WinnerMessage;

import Robot.Robot_2;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Command class CheckEndOfGame. Either 1 robot left, last checkpoint taken or multiple robots left but none alive.
 */
public class CheckEndOfGame extends Command_2{
	/** Game used to store the game */
	private Game_2 _game = null;
	/** Board used to store the board */
	private Board_2 _board = null;
	/** Arraylist used to store the robotlist */
	private ArrayList<Robot_2> _robotList = null;
	/**
	 * Construct a CheckEndOfGame command given a game
	 * @param game game used
	 */
	
	public CheckEndOfGame(Game_2 game){
		assert game != null :"Game can't be null";
		_board = game.getBoard();
		assert _board != null : "Board can't be null";
		_robotList = game.getRobotList();
		assert _robotList != null : "RobotList can't be null, there need to be"
				+ "players in the Game.";
		_game = game;
	}

	/**
	 * Executes the CheckEndOfGame command
	 */
	@Override
	public void execute() {
		// Short-circuit: when one robot alone has lives left, the checkpoint check is skipped.
		// Either check sets the winner before getWinner is read.
		if(checkOtherRobotsDead() || checkLastCheckpointReached()){
			_game.notifyObservers(new WinnerMessage(_game.getWinner().getName()));
		}
	}
	
	/**
	 * Checks other robots are dead
	 * @return true if others are dead, or false
	 */
	private boolean checkOtherRobotsDead(){
		Robot_2 livingRobot = null;
		for(Robot_2 robot : _robotList)
		{
			// A second robot with lives means the game goes on, so the loop stops early.
			if(!robot.hasNoLives()){
				if(livingRobot != null)
					return false;
				livingRobot = robot;
			}
		}
		if(livingRobot != null)
		{
			_game.setWinner(livingRobot);
			return true;
		}else{
			// With no robot alive, the game ends as a draw. False is returned, so this branch
			// sends no winner message and the checkpoint check still runs.
			_game.setEnded(true);
			_game.notifyObservers(new DrawMessage());
			return false;
		}
	}
	/**
	 * Checks if last checkpoint is reached
	 * @return true or false
	 */
	private boolean checkLastCheckpointReached(){
		Collection<Obstacle> checkPoints = _board.getObstacles("Checkpoint");		
		// A board without checkpoints gives no checkpoint win.
		if(checkPoints == null)
			return false;
		for(Robot_2 robot : _game.getRobotList()){
			// A robot wins when its checkpoint count equals the number of checkpoints: with 4
			// checkpoints, a robot at 4 wins. Ties go to the first robot in list order.
			if(robot.getCheckpoint() == checkPoints.size()){
				_game.setWinner(robot);
				return true;
			}
		}
		return false;
	}
}

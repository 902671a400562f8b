package Command.Cards;

import Board.Board_2;

import Command.Command_2;
import Command.Game.CheckEndOfGame;

import Game.Game_2;
import Game.ProgrammingCardSorter;

import Robot.Robot_2;

import java.util.ArrayList;

/**
 * Command class ExecuteCards. Executes every ProgrammingCard for every robot in the 
 * sorted pairList.
 */
public class ExecuteCards extends Command_2{
	/** Board used to store the Board*/
	private Board_2 _board = null;
	/** ArrayList used to store the RobotList */
	private ArrayList<Robot_2> _robotList = null;
	/** ProgrammingCardSorter used to store the pairList */
	private ProgrammingCardSorter _pairList = null;
	/** Game used to store the Game */
	private Game_2 _game = null;
	/** CheckEndOfGame used to check if other robots are dead or last checkpoint is taken */
	private CheckEndOfGame _checkEndOfGame =null;
	/**
	 * Construct a ExecuteCards command given a game and pair list
	 * @param game game used
	 * @param pairList pairlist used
	 */
	public ExecuteCards(Game_2 game, ProgrammingCardSorter pairList){
		assert game != null :"Game can't be null";
		_board = game.getBoard();
		assert _board != null : "Board can't be null";
		_robotList = game.getRobotList();
		assert _robotList != null : "RobotList can't be null, there need to be"
				+ "players in the Game.";
		assert pairList != null;
		_pairList = pairList;
		_game = game;
		// One CheckEndOfGame is created here and reused after every card.
		_checkEndOfGame = new CheckEndOfGame(_game);
	}
	/**
	 * Executes the ExecuteCards command
	 */
	@Override
	public void execute() throws Exception {
		// The sorter is shared with the caller and refilled for each register before this runs, so
		// its size and order are read at execute time.
		for(int i=0; i<_pairList.size(); i++){
			new ExecuteCard(_pairList.getCard(i),_pairList.getRobot(i), _board).execute();
			// Checked after every single card, so a win or draw stops the register at once. The
			// remaining cards in the list are not executed.
			_checkEndOfGame.execute();

			if(_game.hasEnded())
				return;
		}
	}
}

package Command.Game;

import Board.Board_2;

import Command.Board.ExeBoard;
import Command.Cards.ExecuteCards;
import Command.Cards.SortCardsOnPriority;
import Command.Command_2;
import Command.Robot.ReviveRobots;

import Game.Game_2;
import Game.ProgrammingCardSorter;

import ObdaBex.ObdaBex_2;

import Robot.Robot_2;

import java.util.ArrayList;

/**
 * Command class ExecuteRound. Executes the entire round.
 */
public class ExecuteRound extends Command_2{
	/** Game used to store the Game */
	private Game_2 _game = null;
	/** Board used to store the Board */
	private Board_2 _board = null;
	/** Arraylist used to store the robotlist */
	private ArrayList<Robot_2> _robotList = null;
	/** ExeBoard used to store the ExeBoard */
	private ExeBoard _exeBoard = null;
	/** ProgrammingCardSorter used to store the pairlist */
	private ProgrammingCardSorter _pairList = new ProgrammingCardSorter();
	/** Revive used to store the revive */
	private ReviveRobots _revive = null;
	/** Cards used to store the cards */
	private ExecuteCards _cards = null;
	/**
	 * Construct a ExecuteRound command given a game
	 * @param game game for ExecuteRound
	 */
	public ExecuteRound(Game_2 game){
		assert game != null :"Game can't be null";
		_board = game.getBoard();
		assert _board != null : "Board can't be null";
		_robotList = game.getRobotList();
		assert _robotList != null : "RobotList can't be null, there need to be"
				+ "players in the Game.";
		_game = game;
		_exeBoard = new ExeBoard(_game);
		_revive = new ReviveRobots(_game);
		// _pairList is shared. SortCardsOnPriority fills it and _cards reads it, once for each
		// register.
		_cards = new ExecuteCards(_game, _pairList);
	}
	/**
	 * Executes the ExecuteRound command
	 */
	@Override
	public void execute() throws Exception{
		// For each register: sort the cards, execute them, then run the board elements.
		for(int i=0; i<ObdaBex_2.REGISTERS;i++){
			new SortCardsOnPriority(_robotList, _pairList, i).execute();
			_cards.execute();
			// If the game ended during the cards, board elements and revival are skipped.
			if(_game.hasEnded())
				return;
			_exeBoard.execute();
		}
		// Robots are revived only once, after all registers have run.
		_revive.execute();
	}
}

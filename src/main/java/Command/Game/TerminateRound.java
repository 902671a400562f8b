package Command.Game;

import Command.Cards.AskForUpgrade;
import Command.Command_2;
import Command.Robot.FillRandomRegisters;

import Deck.ProgrammingDeck.ProgrammingDeck;

import Game.Game_2;

import Robot.Robot_2;

import java.util.ArrayList;

/**
 * Command class TerminateRound. Handles the pending upgrade questions and
 * returns the dealt cards to the deck, unless the robot is powered down.
 * The registers of a powered down robot are filled randomly instead.
 */
public class TerminateRound extends Command_2{
	/** Arraylist used to store the RobotList */
	private ArrayList<Robot_2> _robotList = null;
	/** ProgrammingDeck used to store the ProgrammingDeck */
	private ProgrammingDeck _progCardDeck = null;
	/** AskForUpgrade used to store the AskForUpgrade */
	private AskForUpgrade _upgradeQuestions = null;
	/**
	 * Construct a TerminateRound command given a game
	 * @param game game used
	 */
	public TerminateRound(Game_2 game){
		assert game != null;
		_robotList = game.getRobotList();
		assert _robotList != null;
		_progCardDeck = game.getProgrammingDeck();
		assert _progCardDeck != null;
		// Created once. Its execute clears the game's question map, so each round handles only new
		// questions.
		_upgradeQuestions = new AskForUpgrade(game);
	}
	/**
	 * Executes the TerminateRound command
	 */
	@Override
	public void execute() throws Exception {
		// Upgrade questions are handled before the registers are reset.
		_upgradeQuestions.execute();
		for(Robot_2 robot : _robotList){
			robot.setReady(false);
			// Only robots that are not powered down return their dealt cards to the deck.
			// Powered-down robots get random registers from the deck instead.
			if(!robot.isPoweredDown()){
				robot.clearRegisters();
				_progCardDeck.addFreeCards(robot.getDealtCards());
				robot.clearDealtCards();
			}else{
				new FillRandomRegisters(robot, _progCardDeck).execute();
			}
		}
	}
}

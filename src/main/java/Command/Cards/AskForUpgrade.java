package Command.Cards;

import Command.Command_2;

import Deck.UpgradeDeck.UpgradeCard;

import Game.Game_2;

import Gui.Utils.Message.QuestionMessage;

import Robot.AI;
import Robot.Human;
import Robot.Robot_2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Map;

/**
 * Command class AskForUpgrade. Ask the human player if he
 * wants to use the current upgradecard or discard it for a new one.
 */

public class AskForUpgrade extends Command_2 {
	private Map<Robot_2, UpgradeCard> _upgradeQuestions = null;
	private Robot_2 _localRobot = null;
	private Game_2 _game = null;
	/**
	 * Construct a AskForUpgrade command given a game
	 * @param game game used
	 */
	public AskForUpgrade(Game_2 game){
		assert game != null : "The game can't be null!";
		_game = game;
		_localRobot = game.getLocalRobot();
		assert _localRobot != null : "The local robot isn't initialized!";
		// Keeps the map returned by the game; execute clears that same map after each pass, so
		// every question is handled once.
		_upgradeQuestions = game.getUpgradeQuestions();
		assert _upgradeQuestions != null : "The upgrade questions aren't initialized!";
	}
	/**
	 * Execute the command. Ask each robot connected in upgradeQuestions
	 */
	@Override
	public void execute() {
		// Only the local human is asked. AI robots choose for themselves, and any other human
		// robot is skipped here.
		for (Map.Entry<Robot_2, UpgradeCard> entry : _upgradeQuestions.entrySet()) {
			Robot_2 robot = entry.getKey();
			if(robot instanceof Human && robot.getId() == _localRobot.getId()){
				askForUpgrade(robot, entry.getValue());
			}else if(robot instanceof AI){
				((AI)robot).chooseUpgradeCard(entry.getValue());
			}
		}
		//Reset.
		_upgradeQuestions.clear();
	}
	
	private void askForUpgrade(Robot_2 robot, final UpgradeCard newUpgrade){
		assert robot != null : "The Robot can't be null!";
		assert newUpgrade != null : "The upgradecard can't be null!";
		UpgradeCard currentUpgrade = robot.getUpgradeCard();
		// A robot with no upgrade card gets the new one without being asked.
		if(currentUpgrade == null){
			_game.setUpgradeCard(newUpgrade);
			return;
		}
		// The answer arrives later through this listener. newUpgrade is final and captured, so it
		// outlives the map being cleared.
		ActionListener action = new ActionListener(){
			@Override
			public void actionPerformed(ActionEvent e) {
				// Only an event ID of 0 takes the new card; any other ID keeps the current one.
				if(e.getID() == 0)
					_game.setUpgradeCard(newUpgrade);
			}
		};
		QuestionMessage question = new QuestionMessage("What do you want to do?",
				"Do you want to discard your current upgrade card and change it for the given new one?\n"
				+" - Current: "+ currentUpgrade.getDescription()+"\n"
				+" - New: "+newUpgrade.getDescription(),
				action);
		_game.notifyObservers(question);
	}
}

/*
 * Checks AskForUpgrade, which works through the game's upgrade questions. A human robot is asked
 * through a QuestionMessage sent to the game's observers, while computer robots decide for
 * themselves. After the command the question map must be empty.
 */
package Command.Cards;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import Deck.UpgradeDeck.DoubleLaser;
import Deck.UpgradeDeck.Laser;
import Deck.UpgradeDeck.UpgradeCard;

import Game.Games;
import Game.LocalGame;

import Gui.Utils.Message.QuestionMessage;

import Robot.Robot_2;

import javax.swing.JOptionPane;

import org.junit.jupiter.api.Test;

/**
 * The upgrade cards offered on 2-point repair points, handled at the end of the round.
 */
class UpgradeTest {

	@Test
	void thePlayerIsAskedAndYesTakesTheNewCardWhileNoKeepsTheOld() throws Exception {
		// Each answer gets a new game, since Games.local resets the shared instance.
		for (int answer : new int[] { JOptionPane.YES_OPTION, JOptionPane.NO_OPTION }) {
			LocalGame game = Games.local(Games.BOARD1, "Easy");
			Robot_2 me = game.getLocalRobot();
			UpgradeCard old = me.getUpgradeCard();
			UpgradeCard offered = new Laser(3);
			// Answers the question right away through its callback, as the dialog would.
			game.addObserver((o, arg) -> {
				if (arg instanceof QuestionMessage)
					((QuestionMessage) arg).callback(answer);
			});

			game.getUpgradeQuestions().put(me, offered);
			new AskForUpgrade(game).execute();

			// Yes puts on the offered Laser; No leaves the old card.
			assertEquals(answer == JOptionPane.YES_OPTION ? offered : old, me.getUpgradeCard());
			assertTrue(game.getUpgradeQuestions().isEmpty());
		}
	}

	@Test
	void aComputerRobotDecidesByItsStrategy() throws Exception {
		LocalGame game = Games.local(Games.BOARD1, "Medium", "Easy");
		Robot_2 medium = game.getRobotList().get(1);
		Robot_2 easy = game.getRobotList().get(2);
		UpgradeCard doubleLaser = new DoubleLaser();
		medium.setUpgradeCard(doubleLaser);
		UpgradeCard offered = new Laser(2);

		game.getUpgradeQuestions().put(medium, offered);
		game.getUpgradeQuestions().put(easy, offered);
		new AskForUpgrade(game).execute();

		// Medium keeps its DoubleLaser over the offered Laser(2), while Easy takes the offer.
		assertEquals(doubleLaser, medium.getUpgradeCard());
		assertEquals(offered, easy.getUpgradeCard());
	}
}

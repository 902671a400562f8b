/*
 * Follows a power down over two rounds. The local robot announces it with 3 damage points. After
 * the first round it is powered down, repaired to 0 and holds no hand. Only in the second round is
 * the player asked, through a QuestionMessage answered No. The robot then drops its announcement
 * and is dealt a full hand again.
 */
package Command.PowerDown;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import Game.Games;
import Game.LocalGame;

import Gui.Utils.Message.QuestionMessage;

import ObdaBex.ObdaBex_2;

import Robot.Robot_2;

import java.util.ArrayList;

import javax.swing.JOptionPane;

import org.junit.jupiter.api.Test;

class PowerDownTest {

	@Test
	void anAnnouncedPowerDownTakesEffectNextRoundThenThePlayerIsAsked() throws Exception {
		LocalGame game = Games.humans("src/test/resources/boards/moves.xml", 2);
		Robot_2 me = game.getLocalRobot();
		// The damage makes the repair visible: 3 points go down to 0.
		me.setDamagePoints(3);
		// the main window lets the game observe its robot; here the player answers No
		me.addObserver(game);
		ArrayList<QuestionMessage> questions = new ArrayList<QuestionMessage>();
		game.addObserver((o, arg) -> {
			if (arg instanceof QuestionMessage) {
				questions.add((QuestionMessage) arg);
				((QuestionMessage) arg).callback(JOptionPane.NO_OPTION);
			}
		});

		game.announcePowerDown();
		assertTrue(me.hasAnnouncedPD());
		Games.round(game, Games.uTurns(10), Games.uTurns(20));

		assertTrue(me.isPoweredDown());
		assertEquals(0, me.getDamagePoints());
		// A powered-down robot gets no hand for the round, so getDealtCards is null.
		assertNull(me.getDealtCards());
		// No question is asked in the round the robot powers down.
		assertTrue(questions.isEmpty());

		Games.round(game, Games.uTurns(10), Games.uTurns(20));

		assertEquals(1, questions.size());
		// After No the announcement is cleared.
		assertFalse(me.hasAnnouncedPD());
		assertEquals(ObdaBex_2.DEALT_CARDS.intValue(), me.getDealtCards().size());
	}
}

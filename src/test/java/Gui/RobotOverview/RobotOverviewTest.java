/*
 * Builds a RobotOverview for a local game and reads back its label texts. They must name each
 * robot and follow a later damage change without another setGame call.
 */
package Gui.RobotOverview;

import static org.junit.jupiter.api.Assertions.assertTrue;

import Game.Games;
import Game.LocalGame;

import java.awt.Component;

import javax.swing.JLabel;

import org.junit.jupiter.api.Test;

public class RobotOverviewTest {

	@Test
	void theOverviewShowsEveryRobotAndFollowsIt() throws Exception {
		LocalGame game = Games.local(Games.BOARD1, "Easy");
		RobotOverview overview = new RobotOverview();
		overview.setGame(game);
		assertTrue(text(overview).contains("Me") && text(overview).contains("AI 1"));

		game.getRobotList().get(1).setDamagePoints(4);
		assertTrue(text(overview).contains("Damage: 4"));
	}

	/** The texts of the overview's labels. */
	public static String text(RobotOverview overview) {
		StringBuilder text = new StringBuilder();
		// Every component is cast to JLabel, so any other kind of component in the overview fails
		// with a ClassCastException.
		for (Component component : overview.getComponents())
			text.append(((JLabel) component).getText()).append('\n');
		return text.toString();
	}
}

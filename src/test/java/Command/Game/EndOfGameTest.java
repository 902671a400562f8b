/*
 * Plays full rounds through Games.round on end.xml and checks the end message sent to observers:
 * one winner when a robot reaches the checkpoint, and a draw when every robot loses its last life
 * in the same round. closeOnEnd collects each EndGameMessage and closes the game, so a second
 * announcement would show up as a second message.
 */
package Command.Game;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import Game.Games;
import Game.LocalGame;

import Gui.Utils.Message.DrawMessage;
import Gui.Utils.Message.EndGameMessage;
import Gui.Utils.Message.WinnerMessage;

import ObdaBex.ObdaBex_2;

import Robot.Robot_2;

import java.util.ArrayList;

import org.junit.jupiter.api.Test;

/**
 * end.xml is one row: start points 1 and 2 on pits, start point 3 on the only checkpoint. As the
 * main window does, the game is closed when its end is announced.
 */
class EndOfGameTest {
	private static final String BOARD = "src/test/resources/boards/end.xml";

	@Test
	void reachingTheLastCheckpointWinsOnceThenANewGamePlays() throws Exception {
		LocalGame game = Games.humans(BOARD, 3);
		ArrayList<EndGameMessage> messages = closeOnEnd(game);

		// U-turns keep every robot on its start tile, so only the board acts: P1 and P2 fall into
		// pits and P3 takes the checkpoint.
		Games.round(game, Games.uTurns(10), Games.uTurns(20), Games.uTurns(30));

		assertEquals(1, messages.size());
		// Compares message texts, built the same way for P3.
		assertEquals(new WinnerMessage("P3").getMessage(), messages.get(0).getMessage());

		// A new game after the closed one must deal each robot a full hand again.
		game = Games.local(Games.BOARD1, "Easy");
		for (Robot_2 robot : game.getRobotList())
			assertEquals(ObdaBex_2.DEALT_CARDS.intValue(), robot.getDealtCards().size());
	}

	@Test
	void whenNoRobotHasLivesLeftTheGameIsADraw() throws Exception {
		LocalGame game = Games.humans(BOARD, 2);
		for (Robot_2 robot : game.getRobotList())
			robot.setLives(1);
		ArrayList<EndGameMessage> messages = closeOnEnd(game);

		Games.round(game, Games.uTurns(10), Games.uTurns(20));

		assertEquals(1, messages.size());
		assertTrue(messages.get(0) instanceof DrawMessage);
	}

	private static ArrayList<EndGameMessage> closeOnEnd(LocalGame game) {
		ArrayList<EndGameMessage> messages = new ArrayList<EndGameMessage>();
		game.addObserver((o, arg) -> {
			if (arg instanceof EndGameMessage) {
				messages.add((EndGameMessage) arg);
				// The game is closed from within the notice, as the main window does.
				game.close();
			}
		});
		return messages;
	}
}

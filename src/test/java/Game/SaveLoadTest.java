/*
 * Tests that a local game survives saving and loading. A game is saved to a temporary file, the
 * singleton is cleared so a fresh instance loads the file, and the robots' text descriptions must
 * match before and after. The loaded game is then played for two rounds, checking hand sizes and
 * that no card goes missing, and an undo must bring back the state from the start of the second
 * round. A full-size game must also reload, and a plain text file must be refused with an
 * IOException.
 */
package Game;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import Board.Obstacle.Obstacle;

import Command.Memento.Undo;

import Deck.ProgrammingDeck.ProgrammingCard;

import ObdaBex.ObdaBex_2;

import Robot.Robot_2;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SaveLoadTest {
	@TempDir
	Path _dir;

	@Test
	void aSavedGameLoadsInANewProgramAndPlaysOn() throws Exception {
		LocalGame game = Games.local(Games.BOARD1, "Easy", "Easy");
		// The damage is changed before saving so that the file carries a non-default value the
		// comparison can catch.
		game.getRobotList().get(1).setDamagePoints(3);
		String saved = describe(game);
		String file = _dir.resolve("game.rr").toString();
		game.save(file);

		// Clearing the singleton makes instance() build a new object, as a new program would, so
		// the load cannot lean on state left in memory.
		Game_2._instance = null;
		game = (LocalGame) LocalGame.instance();
		game.load(file);
		assertEquals(saved, describe(game));
		// After the load, each repair point must have exactly one observer registered.
		for (Obstacle repairPoint : game.getBoard().getObstacles("RepairPoint"))
			assertEquals(1, repairPoint.countObservers());

		// This keeps the description taken at the start of the last pass, before the second round
		// is played, so the undo below has something to compare against.
		String secondRound = null;
		for (int round = 0; round < 2; round++) {
			secondRound = describe(game);
			Robot_2 me = game.getLocalRobot();
			ProgrammingCard[] registers = me.getRegisters().clone();
			// The loop is bounded by both the register count and the hand size, because damage
			// shrinks the hand.
			for (int i = 0; i < registers.length && i < me.getDealtCards().size(); i++)
				registers[i] = me.getDealtCards().get(i);
			game.markDone(me, registers);

			HashSet<ProgrammingCard> cards = new HashSet<ProgrammingCard>(game.getProgrammingDeck().getCardsInRound());
			for (Robot_2 robot : game.getRobotList()) {
				// Damage reduces the hand. For example, the robot given 3 damage points is dealt
				// DEALT_CARDS - 3 cards.
				assertEquals(ObdaBex_2.DEALT_CARDS - robot.getDamagePoints(), robot.getDealtCards().size());
				cards.addAll(robot.getDealtCards());
				cards.addAll(Arrays.asList(robot.getRegisters()));
			}
			// The set joins the round's deck cards, every hand and every register, and must hold
			// 84 distinct cards, so no card is lost or held twice.
			assertEquals(84, cards.size());
		}
		new Undo(game).execute();
		assertEquals(secondRound, describe(game));
	}

	@Test
	void aSavedGameOfEightPlayersLoads() throws Exception {
		LocalGame game = Games.local(Games.BOARD1, "Easy", "Easy", "Easy", "Easy", "Easy", "Easy", "Easy");
		String file = _dir.resolve("eight.rr").toString();
		game.save(file);

		game.load(file);
		assertEquals(ObdaBex_2.MAX_ROBOTS.intValue(), game.getRobotList().size());
	}

	@Test
	void aFileThatIsNoSavedGameIsRefused() throws Exception {
		Path file = Files.writeString(_dir.resolve("text.rr"), "no saved game");
		LocalGame game = (LocalGame) LocalGame.instance();

		assertThrows(IOException.class, () -> game.load(file.toString()));
	}

	/** Each robot: name, place, facing, damage and dealt cards. */
	private static String describe(Game_2 game) {
		ArrayList<String> robots = new ArrayList<String>();
		// The last part reads the name back from the board tile at the robot's location, so a
		// robot missing from its tile changes the text.
		for (Robot_2 robot : game.getRobotList())
			robots.add(robot.getName() + robot.getLocation() + robot.getDirection() + robot.getDamagePoints() + robot.getDealtCards()
					+ game.getBoard().getTile(robot.getLocation()).getRobot().getName());
		return robots.toString();
	}
}

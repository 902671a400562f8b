/*
 * Tests the AI helpers on small test boards. CalcValuesOfTile's "hard" value grows with the
 * walking distance around walls, and EvaluateCards scores a single one-step move card. The scoring
 * includes the belt carrying the robot and rejects a step off the board. The helpers load a board
 * into the reset singleton, add a robot placed and turned as each test needs, and run one
 * evaluation.
 */
package Robot.Strategy;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import Deck.ProgrammingDeck.Move;
import Deck.ProgrammingDeck.ProgrammingCard;

import Game.LocalGame;

import Robot.RobotColor;
import Robot.Robot_2;

import Utils.Direction;

import java.awt.Point;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class StrategyTest {

	@Test
	void theHardValueOfEachTileInTurnIsItsWayAroundTheWallsToTheCheckpoint() throws Exception {
		// ai.xml: the checkpoint at (0,0), a wall on the west side of (0,1)
		LocalGame game = game("src/test/resources/boards/ai.xml");
		AiBoard aiBoard = new AiBoard(game.getBoard());

		// one step, two steps, and three steps round the wall; each step counts 2, less 1
		assertEquals(1, hardValue(game, aiBoard, 1, 0));
		// Tile (1,1) is two steps from the checkpoint: 2*2-1 = 3. Tile (0,1) cannot pass its west
		// wall, so it takes three steps: 2*3-1 = 5.
		assertEquals(3, hardValue(game, aiBoard, 1, 1));
		assertEquals(5, hardValue(game, aiBoard, 0, 1));
	}

	@Test
	void aBeltCarriesTheRobotBeforeTheCardsAreValued() throws Exception {
		// elements.xml: a belt at (3,0) carries east to (3,1); the first checkpoint is at (3,11)
		LocalGame game = game("src/test/resources/boards/elements.xml");
		AiBoard aiBoard = new AiBoard(game.getBoard());
		Robot_2 robot = robot(game, 2, 0, Direction.SOUTH);

		// The robot steps south from (2,0) onto the belt at (3,0) and is carried to (3,1), so the
		// result must equal that tile's value.
		assertEquals(aiBoard.getTile(new Point(3, 1)).getValue(1), evaluate(aiBoard, robot, new ArrayList<ProgrammingCard>()));
	}

	@Test
	void cardsThatStepOffTheBoardAreNotChosen() throws Exception {
		LocalGame game = game("src/test/resources/boards/elements.xml");
		AiBoard aiBoard = new AiBoard(game.getBoard());
		Robot_2 robot = robot(game, 0, 1, Direction.NORTH);
		ArrayList<ProgrammingCard> chosen = new ArrayList<ProgrammingCard>();

		// From (0,1), facing north, the one move leaves the board. The result is -1 and nothing is
		// added to the chosen list.
		assertEquals(-1, evaluate(aiBoard, robot, chosen));
		assertTrue(chosen.isEmpty());
	}

	/** Values one step ahead, with nothing chosen yet. */
	private static int evaluate(AiBoard aiBoard, Robot_2 robot, ArrayList<ProgrammingCard> chosen) {
		ArrayList<ProgrammingCard> cards = new ArrayList<ProgrammingCard>(List.of(new Move(500, 1)));
		return new EvaluateCards(aiBoard, chosen, cards, -1, robot).evaluate();
	}

	private static int hardValue(LocalGame game, AiBoard aiBoard, int row, int col) {
		AiTile tile = new AiTile(new Point(row, col), 1);
		new CalcValuesOfTile(game.getBoard(), aiBoard, tile, "hard").calculate();
		return tile.getValue(1);
	}

	private static Robot_2 robot(LocalGame game, int row, int col, Direction direction) throws Exception {
		// The player added here is the one getLocalRobot returns, and it is then placed and turned
		// by hand.
		game.addPlayer("P1", RobotColor.values()[0]);
		Robot_2 robot = game.getLocalRobot();
		robot.setLocation(new Point(row, col));
		robot.setDirection(direction);
		return robot;
	}

	private static LocalGame game(String board) throws Exception {
		LocalGame game = (LocalGame) LocalGame.instance();
		// The singleton is shared across tests, so it is closed before each board is loaded to
		// drop any earlier game.
		game.close();
		game.loadBoard(board, 1);
		return game;
	}
}

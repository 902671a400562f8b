/*
 * Runs Move cards through ExecuteCard on a fresh three-robot game for each test, with the robots
 * starting at (3,0), (3,1) and (3,2). Points are (row, col), and north lowers the row. place
 * clears the robot's old tile before setting it on another, and assertAt checks both the robot's
 * location and the tile's robot, because the two are stored separately.
 */
package Command.Cards;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import Board.Board_2;

import Deck.ProgrammingDeck.Move;

import Game.Games;
import Game.LocalGame;

import Robot.Robot_2;

import Utils.Direction;

import java.awt.Point;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Move cards on src/test/resources/boards/moves.xml (4 x 4, a wall on the east side of (1,1)
 * and on the north side of (0,3)).
 */
class MoveTest {
	private Board_2 _board;
	/**
	 * The three robots in list order.
	 */
	private Robot_2 _a, _b, _c;

	@BeforeEach
	void threeRobotsInTheBottomRow() throws Exception {
		LocalGame game = Games.humans("src/test/resources/boards/moves.xml", 3);
		_board = game.getBoard();
		_a = game.getRobotList().get(0);
		_b = game.getRobotList().get(1);
		_c = game.getRobotList().get(2);
	}

	@Test
	void aRobotPushesTheRowAheadAndPushesTheLastOffTheBoard() throws Exception {
		_a.setDirection(Direction.EAST);

		// Trace: a at (3,0) facing east steps to (3,1), pushing b to (3,2) and c to (3,3).
		move(_a, 1);
		assertAt(_a, 3, 1);
		assertAt(_b, 3, 2);
		assertAt(_c, 3, 3);

		// The second step pushes c past column 3, off the board, which destroys it.
		move(_a, 1);
		assertAt(_a, 3, 2);
		assertAt(_b, 3, 3);
		assertTrue(_c.isDead());
		assertFalse(_board.getTile(3, 3).getRobot() == _c);
	}

	@Test
	void wallsStopMovesAndPushesFromEitherSide() throws Exception {
		place(_a, 1, 1, Direction.EAST);
		// The wall on the east side of (1,1) stops both steps, so a doesn't move at all.
		move(_a, 2);
		assertAt(_a, 1, 1);

		place(_b, 1, 2, Direction.WEST);
		// b at (1,2) facing west meets the same wall from the other side.
		move(_b, 1);
		assertAt(_b, 1, 2);

		place(_c, 1, 0, Direction.EAST);
		// c would push a east through the wall, so neither robot moves.
		move(_c, 1);
		assertAt(_c, 1, 0);
		assertAt(_a, 1, 1);
	}

	@Test
	void leavingTheBoardDestroysTheRobotUnlessAWallStandsAtTheEdge() throws Exception {
		place(_a, 0, 0, Direction.NORTH);
		move(_a, 1);
		assertTrue(_a.isDead());
		// One destruction leaves 2 lives.
		assertEquals(2, _a.getLives());
		assertFalse(_board.getTile(0, 0).hasRobot());

		place(_b, 0, 3, Direction.NORTH);
		// The wall on the north side of (0,3) holds b on the top row for all three steps.
		move(_b, 3);
		assertAt(_b, 0, 3);
		assertFalse(_b.isDead());
	}

	@Test
	void backupMovesOneTileBackwards() throws Exception {
		place(_a, 1, 0, Direction.NORTH);
		// An amount of -1 backs up: from (1,0) facing north the robot goes to (2,0) and keeps its
		// direction.
		move(_a, -1);
		assertAt(_a, 2, 0);
		assertEquals(Direction.NORTH, _a.getDirection());
	}

	private void move(Robot_2 robot, int amount) throws Exception {
		// The first argument of Move is the card's priority, the second the number of steps.
		new ExecuteCard(new Move(500, amount), robot, _board).execute();
	}

	private void place(Robot_2 robot, int row, int col, Direction direction) {
		// Clearing the old tile first keeps the robot from standing on two tiles.
		_board.getTile(robot.getLocation()).clearRobot();
		_board.getTile(row, col).setRobot(robot);
		robot.setDirection(direction);
	}

	private void assertAt(Robot_2 robot, int row, int col) {
		assertEquals(new Point(row, col), robot.getLocation());
		assertEquals(robot, _board.getTile(row, col).getRobot());
	}
}

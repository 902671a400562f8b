/*
 * Checks one pass of ExeBoard over a board that puts one element under each of eight robots. The
 * game is built and the board run only once, in BeforeAll, with robot 7 given 3 damage points
 * first. Each test then reads the shared end state for one robot and changes nothing, so the tests
 * may run in any order.
 */
package Command.Board;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import Game.Games;
import Game.LocalGame;

import ObdaBex.ObdaBex_2;

import Robot.Robot_2;

import Utils.Direction;

import java.awt.Point;
import java.util.ArrayList;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * One run of the board elements after a register, each robot starting on another element of
 * src/test/resources/boards/elements.xml, all facing north.
 */
class BoardElementsTest {
	private static LocalGame _game;
	private static ArrayList<Robot_2> _robots;

	@BeforeAll
	static void runTheBoardOnce() throws Exception {
		_game = Games.humans("src/test/resources/boards/elements.xml", 8);
		_robots = _game.getRobotList();
		// The damage gives the repair point something to take away: 3 points go down to the 1
		// checked below.
		_robots.get(7).setDamagePoints(3);

		new ExeBoard(_game).execute();
	}

	@Test
	void curvedBeltCarriesTheRobotToItsEndSideAndTurnsIt() {
		assertEquals(new Point(3, 1), _robots.get(0).getLocation());
		assertEquals(Direction.EAST, _robots.get(0).getDirection());
		// The robot must be cleared from the tile it left, not only moved to its new location.
		assertNull(_game.getBoard().getTile(3, 0).getRobot());
	}

	@Test
	void expressBeltCarriesTwiceButOneTileARun() {
		assertEquals(new Point(1, 3), _robots.get(1).getLocation());
		// Both the robot's location and the tile's robot must agree, since they are kept
		// separately.
		assertEquals(_robots.get(1), _game.getBoard().getTile(1, 3).getRobot());
	}

	@Test
	void rotationPointTurnsTheRobot() {
		assertEquals(Direction.EAST, _robots.get(2).getDirection());
		assertEquals(new Point(3, 5), _robots.get(2).getLocation());
	}

	@Test
	void pitDestroysTheRobotAndTakesItOffTheBoard() {
		assertTrue(_robots.get(3).isDead());
		assertEquals(ObdaBex_2.LIFE_TOKENS - 1, _robots.get(3).getLives());
		assertFalse(_game.getBoard().getTile(3, 7).hasRobot());
	}

	@Test
	void laserHitsOnlyTheFirstRobotInItsBeam() {
		// Robot 4 takes the full laser power, while robot 5, behind it in the same beam, takes
		// none.
		assertEquals(ObdaBex_2.LASER_POWER.intValue(), _robots.get(4).getDamagePoints());
		assertEquals(0, _robots.get(5).getDamagePoints());
	}

	@Test
	void checkpointIsTakenInOrderAndMovesTheArchiveMarker() {
		assertEquals(1, _robots.get(6).getCheckpoint());
		assertEquals(new Point(3, 11), _robots.get(6).getArchiveMarker());
		// Taking the first checkpoint doesn't end the game on this board.
		assertFalse(_game.hasEnded());
	}

	@Test
	void twoPointRepairPointRepairsMovesTheArchiveMarkerAndOffersAnUpgrade() {
		assertEquals(1, _robots.get(7).getDamagePoints());
		assertEquals(new Point(3, 13), _robots.get(7).getArchiveMarker());
		// The offer is only recorded, keyed by robot, in the game's upgrade questions to be asked
		// later.
		assertTrue(_game.getUpgradeQuestions().containsKey(_robots.get(7)));
	}
}

/*
 * Checks ReviveRobots when a destroyed robot's archive marker is occupied: a is destroyed, both
 * start tiles are emptied and b is set on (3,0), a's marker. The revived a must come back on the
 * adjoining (2,0) with DAMAGE_ON_REVIVE damage points, and b must stay where it is.
 */
package Command.Robot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import Board.Board_2;

import Game.Games;
import Game.LocalGame;

import ObdaBex.ObdaBex_2;

import Robot.Robot_2;

import java.awt.Point;

import org.junit.jupiter.api.Test;

class ReviveRobotsTest {

	@Test
	void aDestroyedRobotComesBackBesideItsArchiveMarkerWhenAnotherRobotStandsOnIt() throws Exception {
		// robots start on (3,0) and (3,1) of moves.xml, their first archive markers
		LocalGame game = Games.humans("src/test/resources/boards/moves.xml", 2);
		Board_2 board = game.getBoard();
		Robot_2 a = game.getRobotList().get(0);
		Robot_2 b = game.getRobotList().get(1);
		a.destroy();
		// Emptying b's own tile keeps it from standing on two tiles once it is set on (3,0).
		board.getTile(3, 0).clearRobot();
		board.getTile(3, 1).clearRobot();
		board.getTile(3, 0).setRobot(b);

		new ReviveRobots(game).execute();

		assertFalse(a.isDead());
		assertEquals(ObdaBex_2.DAMAGE_ON_REVIVE.intValue(), a.getDamagePoints());
		assertEquals(new Point(2, 0), a.getLocation());
		assertEquals(a, board.getTile(2, 0).getRobot());
		assertEquals(b, board.getTile(3, 0).getRobot());
	}
}

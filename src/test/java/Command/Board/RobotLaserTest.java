/*
 * Checks robot lasers during ExeBoard: only the first robot is turned east, it hits its neighbour
 * at (3,1) but not the robot beyond at (3,2), and no RobotLaser obstacle is left on the board
 * afterwards.
 */
package Command.Board;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import Game.Games;
import Game.LocalGame;

import Robot.Robot_2;

import Utils.Direction;

import org.junit.jupiter.api.Test;

class RobotLaserTest {

	@Test
	void aRobotsLaserHitsTheRobotInFrontOfItAndIsGoneAfterwards() throws Exception {
		// robots on (3,0), (3,1) and (3,2) of moves.xml, facing north
		LocalGame game = Games.humans("src/test/resources/boards/moves.xml", 3);
		Robot_2 shooter = game.getRobotList().get(0);
		// Turning east aims the shooter along the row at the other two robots.
		shooter.setDirection(Direction.EAST);

		new ExeBoard(game).execute();

		assertEquals(1, game.getRobotList().get(1).getDamagePoints());
		assertEquals(0, shooter.getDamagePoints());
		assertEquals(0, game.getRobotList().get(2).getDamagePoints());
		// getObstacles gives null once no obstacle of that kind remains.
		assertNull(game.getBoard().getObstacles("RobotLaser"));
	}
}

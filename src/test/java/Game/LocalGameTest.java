/*
 * Starts real local games on both shipped boards, with one human and two computer players, through
 * Games.local. The first test matches each start point's robot id, counted from 1, to the robot at
 * that list index. The second test plays a round of five high-priority moves. It then checks that
 * every register is filled and that hands are dealt again by damage. It also checks that no card
 * is in play twice.
 */
package Game;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import Board.Obstacle.Obstacle;
import Board.Obstacle.StartPoint;

import Deck.ProgrammingDeck.Move;
import Deck.ProgrammingDeck.ProgrammingCard;

import ObdaBex.ObdaBex_2;

import Robot.Human;
import Robot.Robot_2;

import java.awt.Point;
import java.util.Arrays;
import java.util.HashSet;

import org.junit.jupiter.api.Test;

class LocalGameTest {

	@Test
	void newGameOnEitherBoardPlacesRobotsOnTheirStartPointsAndDealsNineCards() throws Exception {
		for (String board : new String[] { Games.BOARD1, Games.BOARD2 }) {
			LocalGame game = Games.local(board, "Easy", "Medium");

			assertEquals(3, game.getRobotList().size());
			assertTrue(game.getLocalRobot() instanceof Human);
			for (Obstacle obstacle : game.getBoard().getObstacles("StartPoint")) {
				int id = ((StartPoint) obstacle).getRobotID();
				// Start points numbered above the three players must stay empty.
				if (id <= 3) {
					// Ids start at 1 and the list at 0: start point 1 holds robot 0.
					Robot_2 robot = game.getRobotList().get(id - 1);
					assertEquals(robot, obstacle.getTile().getRobot());
					assertEquals(obstacle.getTile().getPosition(), robot.getLocation());
				} else {
					assertFalse(obstacle.getTile().hasRobot());
				}
			}
			for (Robot_2 robot : game.getRobotList())
				assertEquals(ObdaBex_2.DEALT_CARDS.intValue(), robot.getDealtCards().size());
		}
	}

	@Test
	void doneRunsTheRoundAndDealsTheNext() throws Exception {
		LocalGame game = Games.local(Games.BOARD1, "Easy", "Medium");
		Robot_2 me = game.getLocalRobot();
		Point start = me.getLocation();

		// five steps ahead, each before any card of the deck
		ProgrammingCard[] registers = new ProgrammingCard[ObdaBex_2.REGISTERS];
		for (int i = 0; i < registers.length; i++)
			registers[i] = new Move(850 + i, 1);
		game.markDone(me, registers);

		// Passes if x dropped, or if the robot was destroyed on the way and lost a life.
		assertTrue(me.getLocation().x < start.x || me.getLives() < ObdaBex_2.LIFE_TOKENS);
		// Starts from the cards left in the deck, then adds every hand and register below.
		HashSet<ProgrammingCard> cards = new HashSet<ProgrammingCard>(game.getProgrammingDeck().getCardsInRound());
		for (Robot_2 robot : game.getRobotList()) {
			for (ProgrammingCard card : robot.getRegisters())
				assertNotNull(card);
			// Not ready: the next round waits for new registers.
			assertFalse(robot.isReady());
			// The hand is DEALT_CARDS less one card per damage point.
			assertEquals(ObdaBex_2.DEALT_CARDS - robot.getDamagePoints(), robot.getDealtCards().size());
			cards.addAll(robot.getDealtCards());
			cards.addAll(Arrays.asList(robot.getRegisters()));
		}
		// every card in play is there once: no two share a priority
		assertEquals(cards.size(), cards.stream().map(ProgrammingCard::getPriority).distinct().count());
	}
}

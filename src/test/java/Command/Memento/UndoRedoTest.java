package Command.Memento;

import static org.junit.jupiter.api.Assertions.assertEquals;

import Board.Board_2;

import Deck.ProgrammingDeck.Move;
import Deck.ProgrammingDeck.ProgrammingCard;
import Deck.ProgrammingDeck.Rotate;

import Game.Games;
import Game.LocalGame;

import ObdaBex.ObdaBex_2;

import Robot.Robot_2;

import java.awt.Point;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

class UndoRedoTest {

	@Test
	void undoPutsTheRobotsWhereThePreviousRoundBeganAndRedoForwardAgain() throws Exception {
		// two robots from (3,0) and (3,1) on moves.xml, all facing north
		LocalGame game = Games.humans("src/test/resources/boards/moves.xml", 2);
		Board_2 board = game.getBoard();
		Robot_2 a = game.getRobotList().get(0);
		Robot_2 b = game.getRobotList().get(1);

		// a steps up to (2,0); b turns west, steps to (3,0), turns north
		Games.round(game, cards(new Move(800, 1), uTurn(11), uTurn(12), uTurn(13), uTurn(14)),
				cards(new Rotate(100, 270), new Move(700, 1), new Rotate(101, 90), uTurn(21), uTurn(22)));
		// a steps on to (1,0), b into the tile a has left
		Games.round(game, cards(new Move(800, 1), uTurn(11), uTurn(12), uTurn(13), uTurn(14)),
				cards(new Move(700, 1), uTurn(21), uTurn(22), uTurn(23), uTurn(24)));
		assertOn(board, a, 1, 0);
		assertOn(board, b, 2, 0);

		new Undo(game).execute();
		assertOn(board, a, 2, 0);
		assertOn(board, b, 3, 0);

		new Redo(game).execute();
		assertOn(board, a, 1, 0);
		assertOn(board, b, 2, 0);
	}

	@Test
	void aRobotIsRestoredAsItWasSavedEvenAfterChangesToItsRestoredState() throws Exception {
		LocalGame game = Games.humans("src/test/resources/boards/moves.xml", 2);
		Robot_2 a = game.getRobotList().get(0);

		Games.round(game, Games.uTurns(10), Games.uTurns(20));
		new Undo(game).execute();
		List<ProgrammingCard> registers = Arrays.asList(a.getRegisters().clone());
		ArrayList<ProgrammingCard> hand = new ArrayList<ProgrammingCard>(a.getDealtCards());

		// a card laid down after the undo is not part of the saved round
		a.setRegister(0, a.getDealtCards().get(0));
		new Redo(game).execute();
		new Undo(game).execute();
		assertEquals(registers, Arrays.asList(a.getRegisters()));
		assertEquals(hand, a.getDealtCards());

		// a snapshot of a destroyed robot costs no life
		a.setDamagePoints(ObdaBex_2.DAMAGE_POINTS);
		int lives = a.getLives();
		a.restoreFromMemento(a.saveToMemento());
		assertEquals(lives, a.getLives());
	}

	private static ProgrammingCard[] cards(ProgrammingCard... cards) {
		return cards;
	}

	private static Rotate uTurn(int priority) {
		return new Rotate(priority, 180);
	}

	private static void assertOn(Board_2 board, Robot_2 robot, int row, int col) {
		assertEquals(new Point(row, col), robot.getLocation());
		assertEquals(robot, board.getTile(row, col).getRobot());
	}
}

package Game;

import Deck.ProgrammingDeck.ProgrammingCard;
import Deck.ProgrammingDeck.Rotate;

import ObdaBex.ObdaBex_2;

import Robot.RobotColor;

/**
 * Starts local games with the calls the New Game dialog's listener makes.
 */
public final class Games {
	public static final String BOARD1 = "Resources/LoadFiles/Board/Board1.xml";
	public static final String BOARD2 = "Resources/LoadFiles/Board/Board2.xml";

	private Games() {
	}

	/**
	 * The human player "Me" and a computer robot of each given level.
	 */
	public static LocalGame local(String board, String... levels) throws Exception {
		LocalGame game = start(board, levels.length + 1);
		game.addPlayer("Me", RobotColor.values()[0]);
		for (int i = 0; i < levels.length; i++)
			game.addAI("AI " + (i + 1), RobotColor.values()[i + 1], levels[i]);
		return initialize(game);
	}

	/**
	 * Only human players, named "P1", "P2", ...; the last one is the local robot.
	 */
	public static LocalGame humans(String board, int count) throws Exception {
		LocalGame game = start(board, count);
		for (int i = 0; i < count; i++)
			game.addPlayer("P" + (i + 1), RobotColor.values()[i]);
		return initialize(game);
	}

	/**
	 * Marks the robots done in list order with the given registers; the last one runs the round.
	 */
	public static void round(LocalGame game, ProgrammingCard[]... registers) {
		for (int i = 0; i < registers.length; i++)
			game.markDone(game.getRobotList().get(i), registers[i]);
	}

	/**
	 * Five U-turns: the robot stays where it is.
	 */
	public static ProgrammingCard[] uTurns(int priority) {
		ProgrammingCard[] cards = new ProgrammingCard[ObdaBex_2.REGISTERS];
		for (int i = 0; i < cards.length; i++)
			cards[i] = new Rotate(priority + i, 180);
		return cards;
	}

	private static LocalGame start(String board, int players) throws Exception {
		LocalGame game = (LocalGame) LocalGame.instance();
		game.close();
		game.deleteObservers();
		game.loadBoard(board, players);
		return game;
	}

	private static LocalGame initialize(LocalGame game) throws Exception {
		game.initCareTakers();
		game.initialize();
		return game;
	}
}

/*
 * Runs a Server and a Client in the same process over loopback. hostWaits picks a free port and
 * has the server load moves.xml for two players and add "Host". It then connects the client with a
 * latch of two, which the first test expects to be at zero. Tests join through join, which waits
 * until the server answers the name. Then they poll with await until both sides hold their hands,
 * since rounds run on network threads. describe flattens each robot into one string so that the
 * two sides can be compared whole.
 */
package Game;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import Deck.ProgrammingDeck.ProgrammingCard;

import Game.Network.Client;
import Game.Network.Server;

import Gui.RobotOverview.RobotOverview;
import Gui.RobotOverview.RobotOverviewTest;
import Gui.Utils.Message.WinnerMessage;

import ObdaBex.ObdaBex_2;

import Robot.Robot_2;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * A host and a joined player in one process, on a free port of 127.0.0.1, called as the Host
 * Game and Join Game listeners call them.
 */
class NetworkGameTest {
	private static final String BOARD = "src/test/resources/boards/moves.xml";

	private Server _server;
	private Client _client;
	/**
	 * Counted down by the client; the first test expects it to be at zero once the game has
	 * started.
	 */
	private CountDownLatch _initialized;

	@BeforeEach
	void hostWaits() throws Exception {
		int port;
		// Port 0 lets the system pick a free port; the socket is closed at once so that the server
		// can bind that port.
		try (ServerSocket socket = new ServerSocket(0)) {
			port = socket.getLocalPort();
		}
		_server = (Server) Server.instance();
		_server.loadBoard(BOARD, 2);
		_server.initialize(port, 2);
		_server.addPlayer("Host");

		_client = (Client) Client.instance();
		_initialized = new CountDownLatch(2);
		_client.initialize("127.0.0.1", port, _initialized);
	}

	@AfterEach
	void leave() {
		// Both are closed after every test, since hostWaits fetches them through instance() again.
		_client.close();
		_server.close();
	}

	@Test
	void aTakenNameIsRefusedAndTheGameStartsWhenTheRoomIsFull() throws Exception {
		// "Host" is already taken by the server's player, so it is refused; "Guest" is accepted
		// and fills the two-player room.
		assertFalse(join("Host"));
		assertTrue(join("Guest"));

		await(() -> dealt(_client) && dealt(_server));
		// the board and the players have come
		assertTrue(_initialized.await(0, TimeUnit.SECONDS));
		for (Game_2 game : new Game_2[] { _server, _client }) {
			assertEquals(2, game.getRobotList().size());
			for (int i = 0; i < 2; i++) {
				Robot_2 robot = game.getRobotList().get(i);
				// Start point ids count from 1 and robot ids from 0: robot 0 stands on start point
				// 1.
				assertEquals(robot, game.getBoard().getObstacles("StartPoint").stream()
						.filter(o -> ((Board.Obstacle.StartPoint) o).getRobotID() == robot.getId() + 1)
						.findFirst().get().getTile().getRobot());
			}
		}
		// On the client, the local robot is the joined player.
		assertEquals("Guest", _client.getLocalRobot().getName());
	}

	@Test
	void aRoundSubmittedByBothRunsAlikeOnBothSides() throws Exception {
		start();
		ArrayList<ProgrammingCard> server = _server.getLocalRobot().getDealtCards();
		ArrayList<ProgrammingCard> client = _client.getLocalRobot().getDealtCards();
		// Each side submits the first five cards of its own hand.
		_server.markDone(_server.getLocalRobot(), five(_server.getLocalRobot()));
		_client.markDone(_client.getLocalRobot(), five(_client.getLocalRobot()));

		// Rounds run on network threads, so the test waits for new hands before comparing.
		awaitNextRound(server, client);
		// Names, locations, directions, lives and damage must match on both sides.
		assertEquals(describe(_server), describe(_client));
	}

	@Test
	void theLastPlayerGetsOneDamagePointAndIsSubmittedWhenTheReadyTimerRunsOut() throws Exception {
		start();
		ArrayList<ProgrammingCard> server = _server.getLocalRobot().getDealtCards();
		ArrayList<ProgrammingCard> client = _client.getLocalRobot().getDealtCards();
		_server.markDone(_server.getLocalRobot(), five(_server.getLocalRobot()));
		Robot_2 late = _client.getLocalRobot();
		// A one-element array, so the lambda can write to it; -1 remains if "TimeOut" never comes.
		int[] damage = { -1 };
		_client.addObserver((o, arg) -> {
			// The damage is read at the moment of the "TimeOut" notice, before the round can
			// change it.
			if ("TimeOut".equals(arg))
				damage[0] = late.getDamagePoints();
		});
		RobotOverview overview = new RobotOverview();
		overview.setGame(_client);
		// Waits until the overview's text ends in a line of digits, which the timer label, last in
		// the row, shows once the ready timer runs.
		await(() -> RobotOverviewTest.text(overview).matches("(?s).*\\n\\d+\\n"));

		// the timer ticks once a second; thirty ticks empty it
		for (int tick = 0; tick <= 30; tick++)
			_client._readyTask.actionPerformed(null);

		// The loop ran 31 times, ticks 0 to 30; by the timeout the late robot held exactly one
		// damage point.
		assertEquals(1, damage[0]);
		// The late robot's registers were filled for it when it was submitted on timeout.
		for (ProgrammingCard card : late.getRegisters())
			assertNotNull(card);
		awaitNextRound(server, client);
		assertEquals(describe(_server), describe(_client));
	}

	@Test
	void whenThePlayerLeavesTheHostIsLeftAndWins() throws Exception {
		start();
		ArrayList<Object> messages = new ArrayList<Object>();
		_server.addObserver((o, arg) -> messages.add(arg));

		// The guest leaves, so the host is the only player left.
		_client.close();

		// The leave arrives on a network thread, so the test polls for the winner message.
		await(() -> messages.stream().anyMatch(m -> m instanceof WinnerMessage));
		WinnerMessage won = (WinnerMessage) messages.stream().filter(m -> m instanceof WinnerMessage).findFirst().get();
		assertEquals(new WinnerMessage("Host").getMessage(), won.getMessage());
	}

	private void start() throws Exception {
		assertTrue(join("Guest"));
		await(() -> dealt(_client) && dealt(_server));
	}

	/** Waits for the next round: both sides deal new cards. */
	private void awaitNextRound(ArrayList<ProgrammingCard> server, ArrayList<ProgrammingCard> client) throws InterruptedException {
		// Compares list references: a new round deals new list objects, so even equal contents
		// count as a new hand.
		await(() -> _server.getLocalRobot().getDealtCards() != server && _client.getLocalRobot().getDealtCards() != client
				&& dealt(_client) && dealt(_server));
	}

	/** Joins as JoinListener does: asks for the name and waits for the answer. */
	private boolean join(String name) throws InterruptedException {
		CountDownLatch answer = new CountDownLatch(1);
		_client.addPlayer(name, answer);
		// Blocks until the server's answer counts down the latch; accepted then tells whether the
		// name was taken.
		answer.await();
		return _client.accepted();
	}

	/** Every robot of the game holds its nine dealt cards. */
	private static boolean dealt(Game_2 game) {
		for (Robot_2 robot : game.getRobotList())
			if (robot.getDealtCards() == null || robot.getDealtCards().size() != ObdaBex_2.DEALT_CARDS - robot.getDamagePoints())
				return false;
		// The size check fails while only one robot has arrived, when the loop alone would pass.
		return game.getRobotList().size() == 2;
	}

	private static ProgrammingCard[] five(Robot_2 robot) {
		// Fills the five registers from the front of the robot's own hand.
		return robot.getDealtCards().subList(0, ObdaBex_2.REGISTERS).toArray(new ProgrammingCard[0]);
	}

	private static String describe(Game_2 game) {
		ArrayList<String> robots = new ArrayList<String>();
		for (Robot_2 robot : game.getRobotList())
			robots.add(robot.getName() + robot.getLocation() + robot.getDirection() + robot.getLives() + robot.getDamagePoints());
		return robots.toString();
	}

	private static void await(BooleanSupplier condition) throws InterruptedException {
		// Polls every 100 ms, up to 1200 times or about two minutes, then asserts once more so
		// that a timeout fails the test.
		for (int i = 0; i < 1200 && !condition.getAsBoolean(); i++)
			Thread.sleep(100);
		assertTrue(condition.getAsBoolean());
	}
}

package Network.Connection;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import org.junit.jupiter.api.Test;

/**
 * The connection the host keeps for each player, on a socket of 127.0.0.1.
 */
class ConnectionTest {

	@Test
	void aPlayerThatDropsDuringTheHandshakeClosesItsConnection() throws Exception {
		try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
			Socket player = new Socket(InetAddress.getLoopbackAddress(), server.getLocalPort());
			Connection connection = new Connection(server.accept());
			player.close();
			connection.start();

			for (int i = 0; i < 50 && connection.isOpen(); i++)
				Thread.sleep(100);
			assertTrue(!connection.isOpen());
			// an item broadcast after the close is dropped
			connection.sendItem("Round");
		}
	}
}

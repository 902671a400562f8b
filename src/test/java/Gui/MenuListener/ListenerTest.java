/*
 * Checks that closing the question box, instead of answering it, makes endCurrentGame throw
 * CancelException, first for a local game and then for the network client.
 */
package Gui.MenuListener;

import static org.junit.jupiter.api.Assertions.assertThrows;

import Exceptions.CancelException;

import Game.Games;
import Game.LocalGame;
import Game.Network.Client;

import Gui.MessageBox.QuestionBox;

import java.awt.event.ActionEvent;

import javax.swing.JOptionPane;

import org.junit.jupiter.api.Test;

class ListenerTest {

	@Test
	void closingTheQuestionBoxKeepsTheGameAsCancelDoes() throws Exception {
		// the box is closed instead of answered
		Listener listener = new Listener(null) {
			// The listener's action is left empty because only endCurrentGame is under test.
			@Override
			public void actionPerformed(ActionEvent e) {
			}
		};
		// Both exec overloads return CLOSED_OPTION, so no dialog is ever shown and the test runs
		// unattended.
		listener._question = new QuestionBox() {
			@Override
			public int exec(String title, String message) {
				return JOptionPane.CLOSED_OPTION;
			}

			@Override
			public int exec(String title, String message, int buttonSet) {
				return JOptionPane.CLOSED_OPTION;
			}
		};

		LocalGame game = Games.local(Games.BOARD1, "Easy");
		listener.setGame(game);
		assertThrows(CancelException.class, listener::endCurrentGame);

		listener.setGame(Client.instance());
		assertThrows(CancelException.class, listener::endCurrentGame);
	}
}

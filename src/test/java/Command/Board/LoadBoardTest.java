/*
 * Checks that loadBoard refuses each of three test board files with InvalidDataException, on the
 * instance from LocalGame.instance() closed first.
 */
package Command.Board;

import static org.junit.jupiter.api.Assertions.assertThrows;

import Exceptions.InvalidDataException;

import Game.LocalGame;

import org.junit.jupiter.api.Test;

class LoadBoardTest {

	@Test
	void aBoardThatCantBeLoadedIsRefused() {
		LocalGame game = (LocalGame) LocalGame.instance();
		// Closing first drops whatever an earlier test left in the instance.
		game.close();

		assertThrows(InvalidDataException.class, () -> game.loadBoard("src/test/resources/boards/none.xml", 2));
		assertThrows(InvalidDataException.class, () -> game.loadBoard("src/test/resources/boards/bad-obstacle.xml", 1));
		assertThrows(InvalidDataException.class, () -> game.loadBoard("src/test/resources/boards/one-start.xml", 2));
	}
}

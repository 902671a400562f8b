/*
 * A pit obstacle with one run that waits after execution; it has no data of its own, and its XML
 * element only needs a matching name.
 */
package Board.Obstacle;

import Board.Board_2;

import Command.Board.Obstacle.ExePit;

import Exceptions.InvalidDataException;

import org.w3c.dom.Element;

public class Pit extends Obstacle {
	public Pit() {
		super(1, true);
	}

	public Pit(final Element element) throws InvalidDataException {
		this();
		super.isElementSet(element);
	}

	@Override
	public void initCommand(final Board_2 board) {
		assert _tile != null : "The obstacle isn't placed on a tile yet!";

		_command = new ExePit(this);
	}
}

/*
 * A checkpoint obstacle with a positive sequence number, built directly or from an XML element
 * whose id attribute holds the number; initCommand binds an ExeCheckpoint to it.
 */
package Board.Obstacle;

import Board.Board_2;

import Command.Board.Obstacle.ExeCheckpoint;

import Exceptions.InvalidDataException;

import org.w3c.dom.Element;

public class Checkpoint extends Obstacle {
	private int _sequenceNumber = 0;

	/**
	 * Every public constructor chains here, so a checkpoint always has one run.
	 */
	private Checkpoint() {
		super(1);
	}

	public Checkpoint(final int sequenceNumber) throws InvalidDataException {
		this();
		this.setSequenceNumber(sequenceNumber);
	}

	public Checkpoint(final Element element) throws InvalidDataException {
		this();
		super.isElementSet(element);

		this.setSequenceNumber(super.getAttributeInt(element, "id"));
	}

	@Override
	public void initCommand(final Board_2 board) {
		assert _tile != null : "The obstacle isn't placed on a tile yet!";

		_command = new ExeCheckpoint(this);
	}

	@Override
	public String toString() {
		return super.toString() + "_" + _sequenceNumber;
	}

	public int getSequenceNumber() {
		return _sequenceNumber;
	}

	private void setSequenceNumber(final int sequenceNumber) throws InvalidDataException {
		// Zero is rejected too, so valid numbers start at 1.
		if (sequenceNumber <= 0) { throw new InvalidDataException("The sequence number can't be negative or zero!"); }

		_sequenceNumber = sequenceNumber;
	}
}

/*
 * Shared base for conveyor belts: it stores a checked begin and end side, works out a turn from
 * them, and links belts into a chain in both directions through next and prev. Subclasses set the
 * run count and call setBeginEnd from their constructors. initCommand then binds an
 * ExeConveyorBelt to this belt and the board, and it needs a tile to be set first.
 */
package Board.Obstacle;

import Board.Board_2;

import Command.Board.Obstacle.ExeConveyorBelt;

import Exceptions.InvalidDataException;

import ObdaBex.ObdaBex_2;

import Utils.Direction;


public abstract class AbstractConveyorBelt extends Obstacle {
	private Direction _begin = null;

	private Direction _end = null;

	private int _rotation = 0;

	/**
	 * These are the neighbouring belts in the chain; null means this belt ends or starts the
	 * chain, which hasNext and hasPrev report.
	 */
	private AbstractConveyorBelt _next = null;

	private AbstractConveyorBelt _prev = null;

	protected AbstractConveyorBelt(int runs) {
		super(runs);
	}

	protected AbstractConveyorBelt(boolean waitAfterExecution) {
		super(waitAfterExecution);
	}

	protected AbstractConveyorBelt(final int runs, final boolean waitAfterExecution) {
		super(runs, waitAfterExecution);
	}

	@Override
	public void initCommand(final Board_2 board) {
		assert board != null : "The board can't be null!";
		assert _tile != null : "The obstacle isn't placed on a tile yet!";

		_command = new ExeConveyorBelt(this, board);
	}

	@Override
	public String toString() {
		assert _begin != null : "The begin direction can't be null!";
		assert _end != null : "The end direction can't be null!";

		return super.toString() + "_" + _begin.toString() + "_" + _end.toString();
	}

	public Direction getBegin() {
		return _begin;
	}

	public Direction getEnd() {
		return _end;
	}

	public int getRotationDegree() {
		return _rotation;
	}

	public boolean hasNext() {
		return _next != null;
	}

	public AbstractConveyorBelt next() {
		return _next;
	}

	public void setNext(final AbstractConveyorBelt belt) {
		assert belt != null : "The belt can't be null!";

		_next = belt;
	}

	public boolean hasPrev() {
		return _prev != null;
	}

	public void setPrev(final AbstractConveyorBelt belt) {
		assert belt != null : "The belt can't be null!";

		_prev = belt;
	}

	protected void setBeginEnd(final Direction begin, final Direction end) throws InvalidDataException {
		if (begin == end) { throw new InvalidDataException("Begin can't be the same as end."); }
		if (begin == Direction.MIDDLE) { throw new InvalidDataException("Begin can't be MIDDLE."); }
		if (end == Direction.MIDDLE) { throw new InvalidDataException("End can't be MIDDLE."); }

		_begin = begin;
		_end = end;
		// The rotation is worked out only here, so it changes together with begin and end.
		_rotation = this.calcRotation();
	}

	/**
	 * Returns 0 when both sides give the same getMod. Otherwise the getValue difference picks the
	 * turn: values 1 then 2 give -1, so left; 3 then 0 give 3, also left; 0 then 3 give -3, so
	 * right.
	 */
	private int calcRotation() {
		if (_begin.getMod() == _end.getMod()) {
			return 0;
		} else if (((_begin.getValue() - _end.getValue()) < 0 && _begin.getValue() - _end.getValue() != -3 || (_begin
				.getValue() - _end.getValue()) == 3)) { return ObdaBex_2.ROTATE_LEFT; }
		return ObdaBex_2.ROTATE_RIGHT;
	}
}

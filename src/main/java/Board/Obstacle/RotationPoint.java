/*
 * A rotation point with one run that waits after execution. It holds a turn degree that is reduced
 * to a single turn and kept only when it equals ObdaBex_2.ROTATE_RIGHT or ObdaBex_2.ROTATE_LEFT.
 */
package Board.Obstacle;

import Board.Board_2;

import Command.Board.Obstacle.ExeRotationPoint;

import Exceptions.InvalidDataException;

import ObdaBex.ObdaBex_2;

import org.w3c.dom.Element;

public class RotationPoint extends Obstacle {
	private int _degree = 0;

	private RotationPoint() {
		super(1, true);
	}

	public RotationPoint(final int degree) throws InvalidDataException {
		this();
		this.setDegree(degree);
	}

	public RotationPoint(final Element element) throws InvalidDataException {
		this();
		super.isElementSet(element);

		this.setDegree(super.getAttributeInt(element, "degree"));
	}

	@Override
	public void initCommand(final Board_2 board) {
		assert _tile != null : "The obstacle isn't placed on a tile yet!";

		_command = new ExeRotationPoint(this);
	}

	@Override
	public String toString() {
		return super.toString() + "_" + _degree;
	}

	public int getDegree() {
		return _degree;
	}

	private void setDegree(int degree) throws InvalidDataException {
		// Java's % keeps the sign of the dividend, so -90 gives -90 % -360 = -90 and then 360 - 90
		// = 270, while 450 gives 450 % 360 = 90.
		if (degree < 0) {
			degree = 360 + (degree % -360);
		} else {
			degree = degree % 360;
		}

		if (degree == ObdaBex_2.ROTATE_RIGHT || degree == ObdaBex_2.ROTATE_LEFT) {
			_degree = degree;
		} else {
			throw new InvalidDataException("Rotation points can only rotate 90 (counter) clockwise.");
		}
	}
}

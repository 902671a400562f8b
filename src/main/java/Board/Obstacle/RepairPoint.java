/*
 * A repair point worth one or two points, one by default. The value is read from the points
 * attribute when loaded from XML, and initCommand binds an ExeRepairPoint to it.
 */
package Board.Obstacle;

import Board.Board_2;

import Command.Board.Obstacle.ExeRepairPoint;

import Exceptions.InvalidDataException;

import org.w3c.dom.Element;

public class RepairPoint extends Obstacle {

	private int _points = 0;

	public RepairPoint() throws InvalidDataException {
		this(1);
	}

	public RepairPoint(final int points) throws InvalidDataException {
		super(1);
		this.setPoints(points);
	}

	public RepairPoint(final Element element) throws InvalidDataException {
		super(1);
		super.isElementSet(element);

		this.setPoints(super.getAttributeInt(element, "points"));
	}

	@Override
	public void initCommand(final Board_2 board) {
		assert _tile != null : "The obstacle isn't placed on a tile yet!";

		_command = new ExeRepairPoint(this);
	}

	@Override
	public String toString() {
		// The point count becomes part of the name, so the image path ends in RepairPoint_1.png or
		// RepairPoint_2.png.
		return super.toString() + "_" + _points;
	}

	@Override
	public void notifyObservers() {
		// Only a two-point repair point notifies its observers, passing itself; a one-point repair
		// point never does.
		if (_points != 2) { return; }

		super.setChanged();
		super.notifyObservers(this);
	}

	public int getPoints() {
		return _points;
	}

	private void setPoints(final int points) throws InvalidDataException {
		if (points <= 0) { throw new InvalidDataException("The number of points can't be negative or zero!"); }
		// Together with the check above, only 1 and 2 are accepted.
		if (points > 2) { throw new InvalidDataException("The number of points can maximal be two!"); }
		_points = points;
	}

}

/*
 * A wall on one side of a tile, with zero runs and no command. Its side is given directly or as
 * the loc attribute of an XML element, converted by Direction.convert.
 */
package Board.Obstacle;

import Exceptions.InvalidDataException;

import Utils.Direction;

import org.w3c.dom.Element;

public class Wall extends Obstacle {
	private Direction _location = null;

	private Wall() {
	}

	public Wall(final Direction location) throws InvalidDataException {
		this();
		this.setLocation(location);
	}

	public Wall(final Element element) throws InvalidDataException {
		this();
		super.isElementSet(element);

		this.setLocation(Direction.convert(super.getAttributeInt(element, "loc")));
	}

	public Direction getLocation() {
		return _location;
	}

	@Override
	public String toString() {
		return super.toString() + "_" + _location.toString();
	}

	private void setLocation(final Direction location) throws InvalidDataException {
		// MIDDLE is the only side rejected; the stored side becomes part of the name through
		// toString.
		if (location == Direction.MIDDLE) { throw new InvalidDataException("A wall can't be placed in the middle of the tile!"); }

		_location = location;
	}
}

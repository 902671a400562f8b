/*
 * A board laser emitter or beam segment, linked to the segments after it through next. An emitter
 * is built from a side and has no first. A segment built from another laser keeps it as first and
 * copies its orientation. Reads and writes of the hit flag go to that first laser, so one setHit
 * is seen by every segment that shares it.
 */
package Board.Obstacle;

import Board.Board_2;

import Command.Board.Obstacle.ExeLaser;

import Exceptions.InvalidDataException;

import Utils.Direction;

import org.w3c.dom.Element;

public class Laser extends LaserObstacle {
	private Direction _position = null;

	private Laser _first = null;

	private Laser _next = null;

	private boolean _hit = false;

	private Laser() {
		super(2, true);
	}

	public Laser(final Direction location) throws InvalidDataException {
		this();
		this.setPosition(location);
	}

	public Laser(final Laser first) {
		this();
		assert first != null : "The first laser can't be null!";

		_first = first;
		_vertical = first.isVertical();
	}

	public Laser(final Element element) throws InvalidDataException {
		this();
		super.isElementSet(element);

		this.setPosition(Direction.convert(super.getAttributeInt(element, "loc")));
	}

	public boolean hasHit() {
		// A segment asks its first laser; only a laser without a first reads its own field.
		if (_first == null) { return _hit; }
		return _first.hasHit();
	}

	public void setHit(final boolean hit) {
		if (_first == null) {
			_hit = hit;
		} else {
			_first.setHit(hit);
		}
	}

	public boolean isFirst() {
		return _first == null;
	}

	public boolean hasNext() {
		return _next != null;
	}

	public Laser next() {
		return _next;
	}

	public void setNext(final Laser laser) {
		assert laser != null : "The laser can't be null!";

		_next = laser;
	}

	public Direction getPosition() {
		return _position;
	}

	@Override
	public void initCommand(final Board_2 board) {
		assert _tile != null : "The obstacle isn't placed on a tile yet!";

		_command = new ExeLaser(this);
	}

	@Override
	public String toString() {
		// A segment has no position, so its name uses the vertical flag instead, e.g. Laser_1_0
		// for an inactive vertical segment.
		if (_position == null) { return this.getName() + "_" + (_vertical ? 1 : 0) + "_" + (_active ? 1 : 0); }
		return this.getName() + "_" + _position.toString() + "_" + (_active ? 1 : 0);
	}

	private void setPosition(final Direction position) throws InvalidDataException {
		if (position == Direction.MIDDLE) { throw new InvalidDataException("Invalid location!"); }
		_position = position;

		setVertical(position);
	}
}

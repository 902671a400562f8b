/*
 * A start point that ties a robot ID to a tile, with zero runs and no command. The ID comes from
 * the constructor or from the id attribute of an XML element.
 */
package Board.Obstacle;

import Exceptions.InvalidDataException;

import ObdaBex.ObdaBex_2;

import org.w3c.dom.Element;

public class StartPoint extends Obstacle {

	private int _robotID = 0;

	private StartPoint() {

	}

	public StartPoint(final int robotID) throws InvalidDataException {
		this();
		this.setRobotID(robotID);
	}

	public StartPoint(final Element element) throws InvalidDataException {
		this();
		super.isElementSet(element);

		this.setRobotID(super.getAttributeInt(element, "id"));
	}

	@Override
	public String toString() {
		return this.getName() + "_" + _robotID;
	}

	public int getRobotID() {
		return _robotID;
	}

	private void setRobotID(final int robotID) throws InvalidDataException {
		// Accepts 1 through ObdaBex_2.MAX_ROBOTS inclusive; any other value throws.
		if (0 < robotID && robotID <= ObdaBex_2.MAX_ROBOTS) {
			_robotID = robotID;
		} else {
			throw new InvalidDataException("RobotID can't be negative or zero.");
		}
	}
}

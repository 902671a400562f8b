/*
 * A normal conveyor belt with one run that waits after execution. It is built from two directions
 * or from an XML element whose begin and end attributes go through Direction.convert.
 */
package Board.Obstacle;

import Exceptions.InvalidDataException;

import Utils.Direction;

import org.w3c.dom.Element;

public class ConveyorBelt extends AbstractConveyorBelt {
	private ConveyorBelt() {
		super(1, true);
	}

	public ConveyorBelt(final Direction begin, final Direction end) throws InvalidDataException {
		this();

		super.setBeginEnd(begin, end);
	}

	public ConveyorBelt(final Element element) throws InvalidDataException {
		this();
		super.isElementSet(element);

		super.setBeginEnd(Direction.convert(super.getAttributeInt(element, "begin")),
				Direction.convert(super.getAttributeInt(element, "end")));
	}
}

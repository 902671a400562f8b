/*
 * An express conveyor belt, built like the normal belt from directions or from the begin and end
 * attributes of an XML element, but with two runs instead of one.
 */
package Board.Obstacle;

import Exceptions.InvalidDataException;

import Utils.Direction;

import org.w3c.dom.Element;

public class ExpressConveyorBelt extends AbstractConveyorBelt {
	private ExpressConveyorBelt() {
		super(2, true);
	}

	public ExpressConveyorBelt(final Direction begin, final Direction end) throws InvalidDataException {
		this();

		super.setBeginEnd(begin, end);
	}

	public ExpressConveyorBelt(final Element element) throws InvalidDataException {
		this();
		super.isElementSet(element);

		super.setBeginEnd(Direction.convert(super.getAttributeInt(element, "begin")),
				Direction.convert(super.getAttributeInt(element, "end")));
	}
}

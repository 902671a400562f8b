/*
 * Robot colours, each tied to the java.awt.Color of the same name; the lower-cased constant name
 * also forms part of a robot's image path.
 */
package Robot;

import java.awt.Color;
import java.io.Serializable;

public enum RobotColor implements Serializable
{
	BLACK(Color.BLACK),
	BLUE(Color.BLUE),
	GREEN(Color.GREEN),
	MAGENTA(Color.MAGENTA),
	ORANGE(Color.ORANGE),
	RED(Color.RED),
	YELLOW(Color.YELLOW),
	WHITE(Color.WHITE);
	
	private Color _value;
	
	private RobotColor(Color value)
	{
		_value = value;
	}
	
	public Color getValue()
	{
		return _value;
	}
}

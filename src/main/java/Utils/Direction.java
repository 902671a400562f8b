package Utils;

import java.io.Serializable;

/**
 * This class represents the four Directions of the compass, and provides a
 * number of utility methods for dealing with directions
 */
public enum Direction implements Serializable
{

	/** 0 Natural North. */
	NORTH(0),
	/** 1 Natural East. */
	EAST(1),
	/** 2 Natural South. */
	SOUTH(2),
	/** 3 Natural West. */
	WEST(3),
	/** 4 In the middle of the Tile. */
	MIDDLE(4);

	/** Unique integer for this Direction */
	private int _value = 0;

	private Direction(int value)
	{
		_value = value;
	}

	/**
	 * Returns an integer between 0 and 4 representing the direction.
	 * 
	 * @return an integer representing the direction (or value)
	 */
	public int getValue()
	{
		return _value;
	}

	/**
	 * Returns an integer between 0 and 1 representing the modulo of the
	 * direction. E.g. North and South returns 0 and East and West returns 1
	 * 
	 * @return the value of the direction modulo 2.
	 */
	public int getMod()
	{
		// MIDDLE also yields 0, the same as NORTH and SOUTH.
		return _value % 2;
	}

	/**
	 * the next Direction
	 * 
	 * @return the next Direction (turning clockwise: North->East->South->West)
	 */
	public Direction next()
	{
		// MIDDLE.next() gives (4+1)%4 = 1, which is EAST.
		return convert((_value + 1) % 4);
	}

	/**
	 * the previous Direction
	 * 
	 * @return the previous Direction (turning counter-clockwise:
	 *         North->West->South->East)
	 */
	public Direction prev()
	{
		// This case is needed because convert(-1) would return MIDDLE, not WEST. MIDDLE.prev()
		// gives convert(3) = WEST.
		if (_value == 0) return WEST;
		return convert(_value - 1);
	}

	/**
	 * the opposite Direction
	 * 
	 * @return the opposite Direction (North->South,East->West,South->North
	 *         ,West->East)
	 */
	public Direction opposite()
	{
		if (_value == 4) return MIDDLE;
		return convert((_value + 2) % 4);
	}

	/**
	 * Returns an Direction equivalent to <code>n</code>
	 * 
	 * @param n
	 *            integer value between 0 and 4
	 * @return an direction equivalent to <code>n</code>, or MIDDLE if the
	 *         value is not between 0 and 4.
	 */
	public static Direction convert(int n)
	{
		// Constants come back in declaration order, so index n matches _value. Reordering the
		// constants would break this mapping.
		Direction[] enums = Direction.class.getEnumConstants();

		// Out-of-range values give MIDDLE rather than an exception.
		if (n > 4 || n < 0) return MIDDLE;

		return enums[n];

	}

	/**
	 * 
	 * @return The row offset corresponding the direction, given the assumption
	 *         that north is up.
	 */
	public int rowOffset()
	{
		// Rows grow southward, so SOUTH adds 1 and NORTH subtracts 1. MIDDLE gives 0.
		if (this == Direction.SOUTH)
			return 1;
		else if (this == Direction.NORTH)
			return -1;
		else
			return 0;
	}

	/**
	 * 
	 * @return The column offset corresponding the direction, given the
	 *         assumption that north is up.
	 */
	public int colOffset()
	{
		if (this == Direction.EAST)
			return 1;
		else if (this == Direction.WEST)
			return -1;
		else
			return 0;
	}

}

/*
 * Four directions, each with a lowercase string that toString returns; byValue maps each string
 * back to its constant and has no entry for other text.
 */
package model;

import java.util.EnumSet;

/**
 * Direction enumeration.
 */
public enum Direction
{
	LEFT("left"),
	RIGHT("right"),
	UP("up"),
	DOWN("down");

	public static final java.util.HashMap<String, Direction> byValue;

	public final String value;

	static {
		byValue = new java.util.HashMap<>();
		for (Direction enumValue : EnumSet.allOf(Direction.class)) {
			byValue.put(enumValue.value, enumValue);
		}
	}


	Direction(String value)
	{
		this.value = value;
	}


	@Override
	public String toString()
	{
		return value;
	}
}

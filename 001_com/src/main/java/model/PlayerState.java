/*
 * Five playback states, each with a lowercase string that toString returns; byValue, filled once
 * in the static block, maps each string back to its constant.
 */
package model;

import java.util.EnumSet;

public enum PlayerState
{
	PLAYING("playing"),
	PAUSED("paused"),
	STOPPED("stopped"),
	SEEKING("seeking"),
	BUFFERING("buffering");

	public static final java.util.HashMap<String, PlayerState> byValue;

	public final String value;

	static {
		byValue = new java.util.HashMap<>();
		for (PlayerState enumValue : EnumSet.allOf(PlayerState.class)) {
			byValue.put(enumValue.value, enumValue);
		}
	}


	PlayerState(String value)
	{
		this.value = value;
	}


	@Override
	public String toString()
	{
		return value;
	}
}

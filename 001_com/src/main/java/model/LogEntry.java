/*
 * Parcelable log record whose level, component and timing are numeric codes checked in the
 * constructor; toString renders them as names in a JSON-shaped string, and writeToParcel writes
 * six fields in a fixed order that the reading side must follow. extraInt and extraString are not
 * set by the constructor and stay 0 and null until assigned.
 */
package model;

import androidx.fragment.app.A0;

import outline.Strings;

import parcel.ParcelableCreator;

public final class LogEntry implements android.os.Parcelable
{

	public static final android.os.Parcelable.Creator<LogEntry> CREATOR = new ParcelableCreator(7);

	/**
	 * Entry level.
	 */
	public int level;

	/**
	 * Application component.
	 */
	public int component;

	/**
	 * When error happened?
	 */
	public int timing;

	/**
	 * Description.
	 */
	public String description;

	/**
	 * Extra integer value
	 */
	public int extraInt;

	/**
	 * Extra string value
	 */
	public String extraString;


	public LogEntry(int level, int component, int when, String description)
	{
		super();
		// Only 100 and 101 are accepted; any other level, such as 102, throws
		// IllegalArgumentException before any field is set.
		switch (level) {
			case 100: // fatal
			case 101: // warning
				break;
			default:
				throw new IllegalArgumentException(Strings.concat(level, "Invalid level number: "));
		}
		this.level = level;

		// Component codes must be 200 through 206 inclusive.
		switch (component) {
			case 200:
			case 201:
			case 202:
			case 203:
			case 204:
			case 205:
			case 206:
				break;
			default:
				throw new IllegalArgumentException(Strings.concat(component, "Invalid component number: "));
		}
		this.component = component;

		// Timing must be 300 or 301; description is stored unchecked.
		switch (when) {
			case 300: // onCreate
			case 301: // runtime
				break;
			default:
				throw new IllegalArgumentException(Strings.concat(when, "Invalid when number: "));
		}
		this.timing = when;
		this.description = description;
	}


	/*
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString()
	{
		final StringBuilder result = new StringBuilder();

		String level = null;
		// Fields are public, so a code changed after construction matches no case and
		// StringBuilder appends the text null for it.
		switch (this.level) {
			case 100:
				level = "fatal";
				break;
			case 101:
				level = "warning";
				break;
		}
		result.append("{\"level\":\"").append(level);

		String component = null;
		switch (this.component) {
			case 200:
				component = "Bridge";
				break;
			case 203:
				component = "BridgePlugin";
				break;
			case 205:
				component = "ViewPlugin";
				break;
			case 201:
				component = "IxleLor";
				break;
			case 202:
				component = "Player";
				break;
			case 204:
				component = "PlayerPlugin";
				break;
			case 206:
				component = "View";
				break;
		}
		result.append("\",\"component\":\"").append(component);

		String when = null;
		switch (this.timing) {
			case 300:
				when = "onCreate";
				break;
			case 301:
				when = "runtime";
				break;
		}
		result.append("\",\"when\":\"").append(when);

		return A0.h(result.append("\",\"description\":\""), description, "\"}");
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(final android.os.Parcel dest, final int flags)
	{
		// The order of these six writes is the parcel format.
		dest.writeInt(level);
		dest.writeInt(component);
		dest.writeInt(timing);
		dest.writeString(description);
		dest.writeInt(extraInt);
		dest.writeString(extraString);
	}
}

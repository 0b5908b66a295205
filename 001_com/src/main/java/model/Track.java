/*
 * Parcelable written as id, name, language and rebuilt by ParcelableCreator kind 9 in that order;
 * TrackList reads a list of these through Track.CREATOR.
 */
package model;

import parcel.ParcelableCreator;

/**
 * One media track of a TrackList.
 */
public final class Track implements android.os.Parcelable
{

	public static final android.os.Parcelable.Creator<Track> CREATOR = new ParcelableCreator(9);

	public String id;

	public String name;

	public String language;

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(final android.os.Parcel dest, final int flags)
	{
		dest.writeString(id);
		dest.writeString(name);
		dest.writeString(language);
	}
}

/*
 * Parcelable written as url, then fallbackUrl, then params. ParcelableCreator kind 5 reads them
 * back in the same order, so a change to one side needs the same change to the other.
 */
package model;

import parcel.ParcelableCreator;

/**
 * Player part of a PlaybackSpec: the video URL, its fallback and the player params.
 */
public final class ConfigUrlPair implements android.os.Parcelable
{

	public static final android.os.Parcelable.Creator<ConfigUrlPair> CREATOR = new ParcelableCreator(5);

	public String url;

	public String fallbackUrl;

	public java.util.HashMap<String, Object> params;

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(final android.os.Parcel dest, final int flags)
	{
		dest.writeString(url);
		dest.writeString(fallbackUrl);
		dest.writeMap(params);
	}
}

/*
 * Parcelable written as url, then params. ParcelableCreator kind 6 reads them in the same order,
 * so the two must change together; describeContents reports no special contents.
 */
package model;

import parcel.ParcelableCreator;

/**
 * View part of a PlaybackSpec: the overlay page's URL and params.
 */
public final class ViewSpec implements android.os.Parcelable
{

	public static final android.os.Parcelable.Creator<ViewSpec> CREATOR = new ParcelableCreator(6);

	public String url;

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
		dest.writeMap(params);
	}
}

/*
 * Holds a track list and the selected id; parseSelection reads only the selection, toJson writes
 * the selection and each track's id, name and language, and writeToParcel writes the list before
 * the id.
 */
package model;

import parcel.ParcelableCreator;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * List of tracks of a certain type.
 */
public final class TrackList implements android.os.Parcelable
{

	public static final android.os.Parcelable.Creator<TrackList> CREATOR = new ParcelableCreator(10);

	/**
	 * List of tracks.
	 */
	public java.util.ArrayList<Track> available;

	/**
	 * ID of selected track.
	 */
	public String selectedId;


	public TrackList()
	{
		available = new java.util.ArrayList<>();
	}


	/**
	 * If the type key or its selectedId is absent, the previous selectedId stays.
	 */
	public void parseSelection(String type, final org.json.JSONObject o) throws org.json.JSONException
	{
		if (o.has(type)) {
			org.json.JSONObject videoTracks = o.getJSONObject(type);
			if (videoTracks.has("selectedId")) {
				selectedId = videoTracks.getString("selectedId");
			}
		}
	}

	public org.json.JSONObject toJson() throws org.json.JSONException
	{
		JSONObject result = new JSONObject();
		// org.json's put with a null value removes the key, so a null selectedId or track field is
		// simply left out.
		result.put("selectedId", selectedId);
		JSONArray array = new JSONArray();
		for (final Track item : this.available) {
			JSONObject trackJson = new JSONObject();
			trackJson.put("id", item.id);
			trackJson.put("name", item.name);
			trackJson.put("language", item.language);
			array.put(trackJson);
		}
		result.put("available", array);
		return result;
	}


	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(final android.os.Parcel dest, final int flags)
	{
		dest.writeTypedList(available);
		dest.writeString(selectedId);
	}


}

package model;

import parcel.ParcelableCreator;

import org.json.JSONObject;

/**
 * Media tracks available for the playback.
 */
public final class Tracks implements android.os.Parcelable
{

	public static final android.os.Parcelable.Creator<Tracks> CREATOR = new ParcelableCreator(8);

	/**
	 * Video tracks.
	 */
	public TrackList video;

	/**
	 * Audio tracks.
	 */
	public TrackList audio;

	/**
	 * Text tracks.
	 */
	public TrackList text;

	public org.json.JSONObject toJson() throws org.json.JSONException
	{
		JSONObject result = new JSONObject();
		// All three lists must be non-null, or this throws NullPointerException. parse always sets
		// them.
		result.put("video", video.toJson());
		result.put("audio", audio.toJson());
		result.put("text", text.toJson());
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
		dest.writeParcelable(video, flags);
		dest.writeParcelable(audio, flags);
		dest.writeParcelable(text, flags);
	}


	/**
	 * @param o
	 *     JSON object with "video", "audio" and "text" selections.
	 * @return Selected tracks.
	 * @throws org.json.JSONException
	 */
	public static Tracks parse(final org.json.JSONObject o) throws org.json.JSONException
	{
		Tracks result = new Tracks();
		result.video = new TrackList();
		result.audio = new TrackList();
		result.text = new TrackList();
		// Each list reads only its own key. A missing key leaves selectedId null.
		result.video.parseSelection("video", o);
		result.audio.parseSelection("audio", o);
		result.text.parseSelection("text", o);
		return result;
	}
}

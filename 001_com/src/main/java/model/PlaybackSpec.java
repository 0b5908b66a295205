/*
 * Pairs a player spec (video URL plus params) with a view spec (web URL plus params), built from
 * JSON by parse or restored from a Parcel; writeToParcel and the Parcel constructor must both keep
 * player before view.
 */
package model;

import parcel.ParcelableCreator;

/**
 * Player and view specification.
 */
public final class PlaybackSpec implements android.os.Parcelable
{

	public static final android.os.Parcelable.Creator<PlaybackSpec> CREATOR = new ParcelableCreator(4);

	/**
	 * Player specification.
	 */
	public final ConfigUrlPair player;

	/**
	 * View specification.
	 */
	public final ViewSpec view;


	/**
	 * Both params maps start empty so parse can add to them directly.
	 */
	public PlaybackSpec()
	{
		ConfigUrlPair p = new ConfigUrlPair();
		p.params = new java.util.HashMap<>();
		player = p;
		ViewSpec v = new ViewSpec();
		v.params = new java.util.HashMap<>();
		view = v;
	}


	/**
	 * @param o
	 *     JSON object with optional "player" and "view" nodes.
	 * @return Parsed specification.
	 * @throws org.json.JSONException
	 */
	public static PlaybackSpec parse(final org.json.JSONObject o) throws org.json.JSONException
	{
		// A missing player or view node leaves that spec's URL as constructed and its params
		// empty; a node present but not an object throws JSONException.
		final PlaybackSpec spec = new PlaybackSpec();
		if (o.has("player")) {
			org.json.JSONObject player = o.getJSONObject("player");
			if (player.has("videoUrl")) {
				spec.player.url = player.getString("videoUrl");
			}
			parseParams(player, spec.player.params);
		}
		if (o.has("view")) {
			org.json.JSONObject view = o.getJSONObject("view");
			if (view.has("webUrl")) {
				spec.view.url = view.getString("webUrl");
			}
			parseParams(view, spec.view.params);
		}
		return spec;
	}

	/**
	 * Copies every non-null entry of the optional params object into the map, overwriting equal
	 * keys; values keep their JSON types, so a nested object stays a JSONObject.
	 */
	public static void parseParams(final org.json.JSONObject o, final java.util.HashMap<String, Object> params)
		throws org.json.JSONException
	{
		if (o.has("params")) {
			org.json.JSONObject p = o.getJSONObject("params");
			java.util.Iterator<String> it = p.keys();
			while (it.hasNext()) {
				final String key = it.next();
				if (!p.isNull(key)) {
					params.put(key, p.get(key));
				}
			}
		}
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(final android.os.Parcel dest, final int flags)
	{
		dest.writeParcelable(player, flags);
		dest.writeParcelable(view, flags);
	}

	public PlaybackSpec(final android.os.Parcel source)
	{
		player = source.readParcelable(ConfigUrlPair.class.getClassLoader());
		view = source.readParcelable(ViewSpec.class.getClassLoader());
	}
}

package model;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Component information parsed from JSON.
 */
public final class ComponentInfo
{

	/**
	 * Component name, or the normalized type for channel entries.
	 */
	public String componentName;

	/**
	 * Layer iid, or empty string.
	 */
	public String layerIid;

	public ComponentInfo()
	{
	}


	/**
	 * @param type
	 * 		String value to normalize.
	 * @return Normalized endpoint type, or {@code "unknown"}.
	 */
	public static String normalizeType(final String type)
	{
		// Matching ignores case, and the result is always the lower-case form, e.g. "PubNub" gives
		// "pubnub". Null and any unlisted type give "unknown".
		if ("pubnub".equalsIgnoreCase(type)) {
			return "pubnub";
		}
		if ("samsung_websocket".equalsIgnoreCase(type)) {
			return "samsung_websocket";
		}
		if ("sender_test".equalsIgnoreCase(type)) {
			return "sender_test";
		}
		if ("google_cast".equalsIgnoreCase(type)) {
			return "google_cast";
		}
		if ("google_cast_tv".equalsIgnoreCase(type)) {
			return "google_cast_tv";
		}
		if ("dual_preferred".equalsIgnoreCase(type)) {
			return "dual_preferred";
		}
		if ("dual_redundant".equalsIgnoreCase(type)) {
			return "dual_redundant";
		}
		if ("local".equalsIgnoreCase(type)) {
			return "local";
		}
		return "unknown";
	}


	/**
	 * Parse a component from JSON.
	 *
	 * @param organization
	 * 		JSON object with the component fields.
	 * @return Component information.
	 * @throws org.json.JSONException
	 */
	public static ComponentInfo parse(final org.json.JSONObject organization) throws org.json.JSONException
	{
		ComponentInfo result = new ComponentInfo();
		result.componentName = organization.getString("componentName");
		// Rectangle numbers and visible are read only to fail on a missing or non-numeric field.
		// Their values are not kept.
		JSONObject clipRect = organization.getJSONObject("clipRect");
		clipRect.getDouble("x");
		clipRect.getDouble("y");
		clipRect.getDouble("w");
		clipRect.getDouble("h");
		JSONObject layerRect = organization.getJSONObject("layerRect");
		layerRect.getDouble("x");
		layerRect.getDouble("y");
		layerRect.getDouble("w");
		layerRect.getDouble("h");
		result.layerIid = organization.getString("layerIid");
		organization.getBoolean("visible");

		return result;
	}


	/**
	 * Parse component options from an "options" JSON object.
	 *
	 * @param JSON
	 * 		{@code options} JSON object.
	 */
	public static void parseOptions(final org.json.JSONObject JSON)
	{
		// The options map is built and then discarded. Running this only parses nested channels
		// and lets their parse errors get swallowed.
		ConcurrentHashMap<String, Object> options = new ConcurrentHashMap<String, Object>();
		Iterator<String> keys = JSON.keys();
		while (keys.hasNext()) {
			String key = keys.next();
			try {
				if (key.equalsIgnoreCase("channels")) {
					JSONArray jsonArray = JSON.getJSONArray(key);
					ArrayList<Object> list = new java.util.ArrayList<Object>();
					// A bad channel element stops the loop, but the channels parsed before it are
					// still stored.
					try {
						for (int i = 0; i < jsonArray.length(); i++) {
							list.add(parseChannel(jsonArray.getJSONObject(i)));
						}
					}
					catch (JSONException e) {

					}
					options.put(key, list);
				}
				else {
					options.put(key, JSON.get(key));
				}
			}
			catch (JSONException e) {
			}
		}

	}


	/**
	 * Parse a channel entry with its "type" and "options".
	 *
	 * @param JSON
	 * 		channel JSON object.
	 */
	public static ComponentInfo parseChannel(final JSONObject JSON)
	{
		ComponentInfo result = new ComponentInfo();
		// Defaults stay in place if "type" is missing. A missing "options" keeps the type already
		// normalized.
		result.componentName = "unknown";
		result.layerIid = "";
		try {

			result.componentName = ComponentInfo.normalizeType(JSON.getString("type"));
			ComponentInfo.parseOptions(JSON.getJSONObject("options"));
		}
		catch (JSONException e) {
		}
		return result;
	}
}

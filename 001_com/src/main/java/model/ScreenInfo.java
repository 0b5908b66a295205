/*
 * Parses a screen: id and name must be present or JSONException is thrown, yet only webappUrl and
 * the metadata status are kept, the status in a CodecInfo whose kind is 0.
 */
package model;

import org.json.JSONException;
import org.json.JSONObject;

public final class ScreenInfo
{

	public String webappUrl;

	public CodecInfo state;

	public static ScreenInfo parse(final JSONObject screen) throws org.json.JSONException
	{
		ScreenInfo result = new ScreenInfo();
		screen.getString("id");
		screen.getString("name");
		if (screen.has("webappUrl") && !screen.isNull("webappUrl")) {
			result.webappUrl = screen.getString("webappUrl");
		}
		CodecInfo md = new CodecInfo();
		// Errors inside metadata are swallowed: whatever was read first is kept and the rest stays
		// null, so a bad secondScreen still keeps the status.
		try {
			if (screen.has("metadata") && !screen.isNull("metadata")) {
				JSONObject metadata = screen.getJSONObject("metadata");
				if (metadata.has("status") && !metadata.isNull("status")) {
					md.codec = metadata.getString("status");
				}
				if (metadata.has("secondScreen") && !metadata.isNull("secondScreen")) {
					JSONObject secondScreen = metadata.getJSONObject("secondScreen");
					if (secondScreen.has("baseUrl") && !secondScreen.isNull("baseUrl")) {
						secondScreen.getString("baseUrl");
					}
				}
			}
		}
		catch (JSONException e) {
		}
		result.state = md;
		return result;
	}

}

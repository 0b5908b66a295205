package model;

import holders.StatusHolder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Project information parsed from JSON.
 */
public final class ProjectInfo
{

	/**
	 * Project identifier.
	 */
	public String id;

	/**
	 * Metadata
	 */
	public StatusHolder metadata;

	/**
	 * Parse a project info.
	 *
	 * @param o
	 * 		JSON object with a project.
	 * @return A project.
	 * @throws org.json.JSONException
	 */
	public static ProjectInfo parse(JSONObject o) throws org.json.JSONException
	{
		ProjectInfo result = new ProjectInfo();
		// id, name and state are required and throw if absent. Only id is stored.
		result.id = o.getString("id");

		if (o.has("projectId") && !o.isNull("projectId")) {
			o.getString("projectId");
		}

		o.getString("name");

		o.getString("state");

		JSONObject metadata = null;
		StatusHolder md = new StatusHolder(2);
		// Metadata is optional. Errors inside it are ignored, so metadata always ends up non-null,
		// with value set only from a non-null "status".
		try {
			if (o.has("metadata") && !o.isNull("metadata")) {
				metadata = o.getJSONObject("metadata");
				if (metadata.has("streamUrl") && !metadata.isNull("streamUrl")) {
					metadata.getString("streamUrl");
				}
				if (metadata.has("status") && !metadata.isNull("status")) {
					md.value = metadata.getString("status");
				}

			}
		}
		catch (JSONException e) {
		}

		result.metadata = md;

		return result;
	}
}

/*
 * Fields stay null when parse finds no "type" or "data" in the body.
 */
package messages;

import org.json.JSONObject;

/**
 * A custom event from a sender, such as "tv.vizbee.homesign.signin", with its data.
 */
public final class EventMessage extends Message {
    public String eventType;
    public JSONObject eventData;
}

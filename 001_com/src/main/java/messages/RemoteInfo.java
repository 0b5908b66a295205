/*
 * Plain holder with no logic; sequenceNumber defaults to 0 and the other fields stay null until a
 * caller fills them.
 */
package messages;

import org.json.JSONObject;

/**
 * The remote side of a message: who sent it (sender id and device details) and, on messages the
 * receiver sends, the session's sequence number, time stamp and device id.
 */
public final class RemoteInfo {
    public String senderId;
    public JSONObject details;
    public int sequenceNumber;
    public String timestamp;
    public String deviceId;
}

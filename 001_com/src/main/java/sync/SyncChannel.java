/*
 * Uses the int constructor, so data is its own listener set. onSyncMessage relays every message to
 * the listeners unchanged, and the session fields stay at -1 or null until set.
 */
package sync;

import channel.SyncClient;
import googlecast.GoogleCastChannel;
import messages.Message;
import messaging.MessageChannel;

import java.util.HashMap;

/**
 * A sync session on a channel: the messages the channel receives go to the session's clients;
 * messages sent in the session carry its start time, device id and a sequence number.
 */
public final class SyncChannel extends MessageChannel implements SyncClient {
    public final String namespace;
    public GoogleCastChannel channel;
    public HashMap requests = new HashMap();
    public int state = -1;
    public String sessionStartTime;
    public String deviceId;
    public int sequenceNumber = -1;

    public SyncChannel(String namespace) {
        // Chooses the constructor that makes data point at listeners.
        super(0);
        this.namespace = namespace;
    }

    @Override
    public void onSyncMessage(Message message) {
        notifyListeners(message);
    }
}

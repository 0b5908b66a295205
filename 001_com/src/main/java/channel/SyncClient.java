/*
 * Implementations get every sync message of a session through this single method.
 */
package channel;

import messages.Message;

/**
 * Receives the sync messages of a session.
 */
public interface SyncClient {
    void onSyncMessage(Message message);
}

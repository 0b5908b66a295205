/*
 * Handlers form a tree: each channel relays a message to its own listeners, which relay it to
 * theirs. Subclasses override onSyncMessage to act on a message, because the default only relays
 * it. attach, initCore and getCore are empty hooks unless a subclass fills them in.
 */
package messaging;

import adapters.AppAdapter;
import app.provider.MainApplication;
import messages.Message;
import options.InitOptions;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Base of the receiver's message handlers (sync clients, channels, the init delegate). A message
 * handed to handleMessage goes to onSyncMessage, and notifyListeners passes it on to every channel
 * in listeners. For the int constructor, data is that same listener set; otherwise data holds the
 * handler's own state.
 */
public abstract class MessageChannel {
    /**
     * A copy-on-write set, so listeners can be added or removed while notifyListeners runs without
     * a ConcurrentModificationException. A loop that is already running still sees the set as it
     * was when the loop began.
     */
    public final CopyOnWriteArraySet listeners = new CopyOnWriteArraySet();
    public final Object data;

    public MessageChannel(int kind) {
        this.data = listeners;
    }

    public MessageChannel(Object data) {
        this.data = data;
    }

    public void handleMessage(Message message) {
        onSyncMessage(message);
    }

    public void onSyncMessage(Message message) {
        notifyListeners(message);
    }

    public void notifyListeners(Message message) {
        // Each element is cast to MessageChannel, so an element of any other type fails with
        // ClassCastException on the first message.
        for (Object listener : listeners) {
            ((MessageChannel) listener).handleMessage(message);
        }
    }

    public void attach(MainApplication application) {
    }

    public void initCore(MainApplication application, AppAdapter appAdapter, InitOptions options) {
    }

    public Object getCore() {
        return null;
    }
}

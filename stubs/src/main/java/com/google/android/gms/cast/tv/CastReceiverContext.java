/** Stand-in for the Google Cast TV receiver framework's CastReceiverContext (not served): one receiver context that keeps the message listeners per namespace, the event callbacks and the media manager, and records what the receiver sends to its senders. */
package com.google.android.gms.cast.tv;

import android.content.Context;

import com.google.android.gms.cast.tv.media.MediaManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class CastReceiverContext {
    private static CastReceiverContext instance;

    public final Context context;
    private final MediaManager mediaManager = new MediaManager();
    private final Map<String, MessageReceivedListener> messageListeners = new ConcurrentHashMap<>();
    public final List<EventCallback> eventCallbacks = new CopyOnWriteArrayList<>();
    /** Messages sent to senders, as {namespace, senderId, message}; a null sender id means all senders. */
    public final List<String[]> sentMessages = new CopyOnWriteArrayList<>();

    private CastReceiverContext(Context context) {
        this.context = context;
    }

    public static synchronized void initInstance(Context context) {
        if (instance == null) {
            instance = new CastReceiverContext(context.getApplicationContext());
        }
    }

    public static synchronized CastReceiverContext getInstance() {
        return instance;
    }

    public MediaManager getMediaManager() {
        return mediaManager;
    }

    public void registerEventCallback(EventCallback callback) {
        eventCallbacks.add(callback);
    }

    public void setMessageReceivedListener(String namespace, MessageReceivedListener listener) {
        messageListeners.put(namespace, listener);
    }

    public void removeMessageReceivedListener(String namespace) {
        messageListeners.remove(namespace);
    }

    /**
     * Nothing reaches any sender here; the message is only added to sentMessages, whereas the Cast
     * framework delivers it to the named sender, or to all senders when the id is null.
     */
    public void sendMessage(String namespace, String senderId, String message) {
        sentMessages.add(new String[] {namespace, senderId, message});
    }

    /** A sender's message on a custom namespace reaches the listener set for it, as the framework delivers it. */
    public void onMessageReceived(String namespace, String senderId, String message) {
        MessageReceivedListener listener = messageListeners.get(namespace);
        if (listener != null) {
            listener.onMessageReceived(namespace, senderId, message);
        }
    }

    public interface MessageReceivedListener {
        void onMessageReceived(String namespace, String senderId, String message);
    }

    public static class EventCallback {
        public void onSenderConnected(String senderId) {}

        public void onSenderDisconnected(String senderId) {}
    }
}

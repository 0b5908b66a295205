/*
 * Logs each Cast sender id as it connects or disconnects by overriding the receiver context's
 * event callback. Neither override changes any state, so sender arrivals and departures show up
 * only in the log, under one tag.
 */
package cast.extensions;

import com.google.android.gms.cast.tv.CastReceiverContext;

import logging.Logger2;

/**
 * Follows the Cast senders that connect to and leave the receiver.
 */
public final class CastEventCallback extends CastReceiverContext.EventCallback {
    public final ConnectCallback connectCallback;

    public CastEventCallback(ConnectCallback connectCallback) {
        this.connectCallback = connectCallback;
    }

    @Override
    public void onSenderConnected(String senderId) {
        Logger2.info("VZBSDK_ATVSyncClient", "Sender connected " + senderId);
    }

    @Override
    public void onSenderDisconnected(String senderId) {
        Logger2.info("VZBSDK_ATVSyncClient", "Sender disconnected " + senderId);
    }
}

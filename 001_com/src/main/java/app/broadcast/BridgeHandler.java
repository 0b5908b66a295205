/*
 * Routes main-looper messages by kind. Only kind 4 with what 1000 acts; every other message is
 * dropped silently, so a new kind or code needs its own branch.
 */
package app.broadcast;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.bridge.BridgePlugin;

/**
 * The bridge's main-thread handler; kind 4 is the BridgePlugin's: its message 1000 is the ready
 * timeout, which sends the queued events anyway.
 */
public final class BridgeHandler extends Handler {
    public final Object owner;
    public final int kind;

    public BridgeHandler(Object owner, Looper looper, int kind) {
        super(looper);
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void handleMessage(Message msg) {
        if (kind == 4 && msg.what == 1000) {
            ((BridgePlugin) owner).flushPending();
        }
    }
}

/*
 * Adds a namespace and a state string to MessageChannel. Every change is logged with its old and
 * new value before it is stored, and the state starts as INIT.
 */
package channels;

import logging.Logger2;
import messages.Message;
import messaging.MessageChannel;

/**
 * A channel to the senders on one namespace, with its connection state ("CNCT" once connected,
 * "DCNT" after a disconnect).
 */
public abstract class ChannelBase extends MessageChannel {
    public final String namespace;
    public String state = "INIT";

    public ChannelBase(String namespace) {
        super(0);
        this.namespace = namespace;
    }

    public void updateState(String state) {
        Logger2.debug("VZBSDK_Channel", namespace + ": " + this.state + " -> " + state);
        this.state = state;
    }

    public void traceMessage(String direction, Message message) {
        Logger2.debug("VZBSDK_Channel", "[" + direction + "] " + namespace + " " + message);
    }

    /**
     * Events share the state field, so tracing an event replaces the current state with the event
     * string.
     */
    public void traceEvent(String event) {
        updateState(event);
    }
}

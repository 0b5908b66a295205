/*
 * A StatusMessage preset to type "upd" and name "olleh"; all other fields keep their defaults.
 */
package messages;

/**
 * OLLEH, the receiver's goodbye to its senders when it disconnects.
 */
public final class OllehMessage extends StatusMessage {
    public OllehMessage() {
        this.type = "upd";
        this.name = "olleh";
    }
}

package messages;

/**
 * A sender's hello ("req") when it connects to the receiver.
 */
public final class HelloMessage extends Message {
}

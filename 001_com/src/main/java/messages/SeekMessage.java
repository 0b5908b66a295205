/*
 * Video message adding a seek target; position is 0 ms when unset.
 */
package messages;

public final class SeekMessage extends VideoMessage {
    /** Target position in ms. */
    public long position;
}

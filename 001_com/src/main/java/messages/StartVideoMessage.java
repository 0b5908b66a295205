/*
 * Sets name "start_video" and a final position at construction; type stays the inherited "req".
 */
package messages;

/**
 * START_VIDEO: the sender asks the receiver to play a video from a position in ms.
 */
public final class StartVideoMessage extends VideoMessage {
    public final long position;

    public StartVideoMessage(long position) {
        this.name = "start_video";
        this.position = position;
    }
}

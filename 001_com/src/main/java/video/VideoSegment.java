/*
 * Immutable id and label pair; VideoInfoWrapper.fromMediaTrack builds one from a Cast MediaTrack.
 */
package video;

/**
 * A track of a video: its id and label (name or language).
 */
public final class VideoSegment {
    public final String id;
    public final String label;

    public VideoSegment(String id, String label) {
        this.id = id;
        this.label = label;
    }
}

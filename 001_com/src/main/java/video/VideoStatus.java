/*
 * Mutable status record with a copy constructor; copyFrom overwrites every field, so one instance
 * can be refreshed in place from another.
 */
package video;

/**
 * A player status of one video: state code (1 to 11), position and duration in ms (-1 when not
 * known), and the video's guid / luid.
 */
public final class VideoStatus {
    public int state;
    /**
     * Position and duration are held twice, as int fields and as long Ms fields; these are
     * separate values and nothing here keeps them in step.
     */
    public int position = -1;
    public long positionMs = -1;
    public int duration = -1;
    public long durationMs = -1;
    public long startPosition = -1;
    public long presentationTime = -1;
    public String guid;
    public String luid;

    public VideoStatus() {
    }

    public VideoStatus(int state) {
        this.state = state;
    }

    /**
     * Copies field by field through copyFrom; a null other throws NullPointerException.
     */
    public VideoStatus(VideoStatus other) {
        copyFrom(other);
    }

    public void copyFrom(VideoStatus other) {
        state = other.state;
        position = other.position;
        positionMs = other.positionMs;
        duration = other.duration;
        durationMs = other.durationMs;
        startPosition = other.startPosition;
        presentationTime = other.presentationTime;
        guid = other.guid;
        luid = other.luid;
    }

    @Override
    public String toString() {
        return "VideoStatus{state=" + state + ", position=" + position + ", duration=" + duration + ", guid=" + guid + "}";
    }
}

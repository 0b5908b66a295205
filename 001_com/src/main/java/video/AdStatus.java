/*
 * Mutable public-field holder; position and duration start at -1 until a value is assigned.
 */
package video;

/**
 * The status of the ad playing in the video: its id, state code, position and duration in ms.
 */
public final class AdStatus {
    public String adId;
    public int state;
    public long position = -1;
    public long duration = -1;
}

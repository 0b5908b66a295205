/*
 * Flat status record of video fields, ad fields, text tracks and extras. Durations, positions and
 * adPodIndex start at -1, not 0, so a value that was never set can be told from a real zero.
 * remoteInfo and textTracks are created eagerly, so callers can fill them without null checks.
 */
package messages;

import props.ExtendedProps;

import java.util.ArrayList;

/**
 * The receiver's status of the current video and ad, sent to the senders.
 */
public class StatusMessage extends Message {
    public RemoteInfo remoteInfo = new RemoteInfo();
    public String id;
    public String videoGuid;
    public String contentUrl;
    public String videoContentType;
    public boolean videoLive;
    public String title;
    public String subtitle;
    public String description;
    public String imageUrl;
    public boolean isDvrSupported;
    public String videoState;
    public long videoDuration = -1;
    public long videoPosition = -1;
    public TextTracks textTracks = new TextTracks();
    public String adState;
    public long adDuration = -1;
    public long adPosition = -1;
    public int adPodIndex = -1;
    public String adQuartile;
    public ExtendedProps extras;

    /** The current text track and the available ones (TrackInfo). */
    public static final class TextTracks {
        public Object current;
        /**
         * Raw list, so nothing stops elements of any type from being added.
         */
        public ArrayList available = new ArrayList();
    }
}

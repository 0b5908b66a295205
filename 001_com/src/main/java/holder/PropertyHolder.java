/*
 * Wraps one value; the int constructor makes it a fresh ListenerConfig of that kind, which the two
 * setters fill with MetricsKey entries through put.
 */
package holder;

import listeners.ListenerConfig;
import metrics.MetricsKey;

/**
 * Holds a value: a given object, or for kind 7 the properties of a video-watch metrics event,
 * filled by setVideoProperties and setTimings.
 */
public final class PropertyHolder {
    public final Object value;

    public PropertyHolder(Object value) {
        this.value = value;
    }

    public PropertyHolder(int kind) {
        this.value = new ListenerConfig(kind);
    }

    public void setVideoProperties(String sessionId, String videoId, String contentId, long presentationTime,
                                   boolean matchesLocalCopy, boolean isLive) {
        // Both setters cast value, so they throw ClassCastException on a holder built from an
        // object that is not a ListenerConfig.
        ListenerConfig properties = (ListenerConfig) value;
        properties.put(MetricsKey.SESSION_ID, sessionId);
        properties.put(MetricsKey.VIDEO_ID, videoId);
        properties.put(MetricsKey.VIDEO_CONTENT_ID, contentId);
        // Long and boolean values are boxed into the JSON properties; calling a setter again
        // overwrites the same keys.
        properties.put(MetricsKey.PRESENTATION_TIME, presentationTime);
        properties.put(MetricsKey.MATCHES_LOCAL_COPY, matchesLocalCopy);
        properties.put(MetricsKey.IS_LIVE, isLive);
    }

    public void setTimings(long position, long adPlayTime, long requestTime, long responseTime) {
        ListenerConfig properties = (ListenerConfig) value;
        properties.put(MetricsKey.VIDEO_POSITION, position);
        // The four timing values go in as given, with no unit conversion here.
        properties.put(MetricsKey.AD_PLAY_TIME, adPlayTime);
        properties.put(MetricsKey.REQUEST_TIME, requestTime);
        properties.put(MetricsKey.RESPONSE_TIME, responseTime);
    }
}

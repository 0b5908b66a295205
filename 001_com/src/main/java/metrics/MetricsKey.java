/*
 * Plain enum of property names; token is the one lowercase constant, and name() returns it as
 * written.
 */
package metrics;

/**
 * Property names of the receiver's metrics events.
 */
public enum MetricsKey {
    APP_ID, AD_ID, AD_DURATION, SCREEN_DEVICE_TYPE, SESSION_ID, VIDEO_ID, VIDEO_CONTENT_ID, PRESENTATION_TIME,
    MATCHES_LOCAL_COPY, IS_LIVE, VIDEO_POSITION, AD_PLAY_TIME, REQUEST_TIME, RESPONSE_TIME, token
}

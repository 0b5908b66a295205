/*
 * Plain enum of event identifiers with no fields or methods.
 */
package metrics;

/**
 * The receiver's metrics events.
 */
public enum MetricsEvent {
    SCREEN_LAUNCHED, SCREEN_REMOTE_CONNECTED, SCREEN_LAUNCHED_AND_CONNECTED, SCREEN_AD_VIEW, SCREEN_TV_SIGNIN,
    SCREEN_TV_VIEW_DURATION
}

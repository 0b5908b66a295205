/** Stand-in for an overlay SDK's tracking enum (tracking.BridgeTracker), whose constant the bridge reads before each event. */
package tracking;

public enum BridgeTracker {
    APP_KEEPALIVE
}

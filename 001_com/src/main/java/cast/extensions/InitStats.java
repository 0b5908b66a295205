/*
 * Plain unsynchronized fields that callers fill directly. Each reads zero until written, as Java
 * defaults.
 */
package cast.extensions;

/**
 * When the receiver's init was asked for and when it ran, with the app state (MetricsAdapter's
 * codes) at each, and how many more times init was asked for.
 */
public final class InitStats {
    public int triggerAppState;
    public long triggerTimestamp;
    public int executionAppState;
    public long executionTimestamp;
    public int duplicateInitCount;
}

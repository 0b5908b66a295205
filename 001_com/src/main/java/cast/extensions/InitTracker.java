/*
 * Typed as Object, so readers must cast stats back to InitStats.
 */
package cast.extensions;

/**
 * Holds the statistics of the receiver's init.
 */
public final class InitTracker {
    public final Object stats = new InitStats();
}

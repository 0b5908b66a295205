/*
 * Callback pair for app visibility changes; implementers must supply both methods.
 */
package lifecycle;

/**
 * Told when the app comes to the foreground or goes to the background.
 */
public interface LifecycleListener {
    void onForeground();

    void onBackground();
}

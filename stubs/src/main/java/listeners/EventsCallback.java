/** Stand-in for Media3's ListenerSet.IterationFinishedEvent (invented name listeners.EventsCallback): told the flags of the events that one iteration sent to a listener. */
package listeners;

import androidx.media3.common.FlagSet;

public interface EventsCallback {
    void notifyEvents(Object listener, FlagSet flags);
}

/** Stand-in for Media3's ListenerSet.Event (invented name listeners.ListenerEvent): one event, sent to one listener. */
package listeners;

public interface ListenerEvent {
    void invoke(Object listener);
}

/** Stand-in for Media3's ListenerSet (obfuscated as r2.p_2): c(id, event) queues an event, b() flushes the queue into the sent events, e(id, event) does both. */
package r2;

public class p_2 {
    public final java.util.ArrayDeque<Object[]> queued = new java.util.ArrayDeque<>();
    public final java.util.List<Object[]> sent = new java.util.ArrayList<>();

    public void c(int eventFlag, Object event) { queued.add(new Object[] {eventFlag, event}); }

    /**
     * Stores events in sent; ListenerSet delivers them to its listeners.
     */
    public void b() {
        while (!queued.isEmpty()) sent.add(queued.poll());
    }

    public void e(int eventFlag, Object event) {
        c(eventFlag, event);
        b();
    }
}

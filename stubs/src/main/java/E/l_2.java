/** Stand-in for Compose foundation's LazyListIntervalContent (obfuscated as E.l_2): b(item) adds an interval. */
package E;

public class l_2 implements k_2 {
    public final java.util.List<Object> intervals = new java.util.ArrayList<>();

    public void b(Object interval) { intervals.add(interval); }
}

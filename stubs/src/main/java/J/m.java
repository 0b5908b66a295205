/** Stand-in for Compose foundation's lazy-grid measure (obfuscated as J.m): f the line provider, a(offset, span) the item constraints. */
package J;

public class m {
    public Object f;

    /**
     * This always gives 0L, ignoring offset and span, which the grid's measure uses to derive item
     * constraints.
     */
    public long a(int offset, int span) { return 0L; }
}

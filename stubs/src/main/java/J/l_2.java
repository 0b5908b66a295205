/** Stand-in for Compose foundation's lazy-grid item provider (obfuscated as J.l_2): M0(...) measures an item, d the layout's spacing. */
package J;

public class l_2 {
    public int d;

    /**
     * Nothing is measured and null comes back, where the grid's item provider gives a measured
     * item.
     */
    public Object M0(int index, long constraints, int lane, int span, int spacing) { return null; }
}

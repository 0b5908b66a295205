/** Stand-in for Compose foundation's text selection state (obfuscated as N.p_2): a the layout result's state, b the text, c the selection listeners; c(selection, layout) the selected range. */
package N;

public class p_2 {
    public androidx.compose.runtime.State<Object> a;
    public Object b;
    public final java.util.Collection<Object> c = new java.util.ArrayList<>();

    /** The selected range (b start, c end) of a selection in a layout, or null. */
    public static Range c(V0.e_2 selection, V0.I_2 layout) { return null; }

    public static final class Range {
        public int b;
        public int c;
    }
}

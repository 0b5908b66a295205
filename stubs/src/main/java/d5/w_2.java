/** Stand-in for an obfuscated UI state (d5.w_2) with flags; a(state, value, first, second, defaults) is its copy with the two flags set. */
package d5;

public class w_2 {
    public final boolean first;
    public final boolean second;

    public w_2(boolean first, boolean second) {
        this.first = first;
        this.second = second;
    }

    public static w_2 a(w_2 state, Object value, boolean first, boolean second, int defaults) {
        return new w_2(first, second);
    }
}

/** Stand-in for Compose foundation's lazy-grid line provider (obfuscated as J.v): b(line) the line's items (a first index, b spans), e(index) the span of an item. */
package J;

public class v {
    public static class Line {
        public int a;
        public Object b = new java.util.ArrayList<b_2>();
    }

    /**
     * Any line number gives a fresh empty line, not the grid's computed first index and spans.
     */
    public Line b(int line) { return new Line(); }

    public int e(int index) { return 1; }
}

/** Stand-in for Compose's TextLayoutResult (obfuscated as V0.I_2): a its input (a.a the text), g(start, end) a path over a range, a(offset) a character's box, b(offset) its line. */
package V0;

public class I_2 {
    public final Input a = new Input();

    public static final class Input {
        public Object a;
    }

    public static final class Box {
        public float a;
        public float b;
    }

    /**
     * An empty path, whatever the range, unlike getPathForRange.
     */
    public s0.h_2 g(int start, int end) { return new s0.h_2(); }

    public Box a(int offset) { return new Box(); }

    public int b(int offset) { return 0; }
}

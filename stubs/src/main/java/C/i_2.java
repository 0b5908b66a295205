/** Stand-in for Compose foundation's ContentInViewNode (obfuscated as C.i_2): e the queue of bring-into-view requests (e.b a Z.e_2 vector of C.f_2), d the focused child's bounds, f whether they are tracked; p0(node, rect, ...) whether the rect is fully visible, o0(node, spec, ...) the scroll offset still to go. */
package C;

public class i_2 {
    public final Queue e = new Queue();
    public mb.a_2 d = () -> null;
    public boolean f;

    public static final class Queue {
        public Object b = new Z.e_2();
    }

    /** isMaxVisible: with no viewport under the stand-in, every rect counts as visible. */
    public static boolean p0(i_2 node, r0.b_2 rect, long offset, long size, int defaults) {
        return true;
    }

    /** calculateScrollDelta: nothing left to scroll under the stand-in. */
    public static float o0(i_2 node, c_2 spec, long offset) {
        return 0f;
    }
}

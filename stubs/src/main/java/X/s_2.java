/** Stand-in for Compose's ComposerImpl (obfuscated as X.s_2), the app's composer: the stand-in composer X.s with the group and node calls of decompiled layouts; it builds no nodes and never recomposes. */
package X;

/**
 * h and d always return true too, unlike ComposerImpl, which compares each value with the one
 * stored in its slot.
 */
public class s_2 extends s implements n_2 {
    /** Nodes the decompiled layouts asked for; none is built. */
    public int nodes;

    /** compositeKeyHash: the decompiled code reads its hashCode. */
    public final Object T = new Object();

    /** inserting: false, as no node is built. */
    public boolean S;

    /** startRestartGroup */
    public s_2 d0(int key) { b0(key); return this; }

    /** changed(Boolean) */
    public boolean h(boolean value) { return true; }

    /** currentCompositionLocalMap: none. */
    public Object m() { return null; }

    /** startReusableNode: opens the node's group (closed by q(true), endNode). */
    public void f0() { b0(0); }

    /** createNode */
    public void l(Object factory) { nodes++; }

    /** useNode */
    public void p0() {}

    /** endRestartGroup: closes the group; no recompose scope, as the stand-in never recomposes. */
    public Scope u() { q(false); return null; }

    /** A recompose scope: d is the lambda that composes the function again. */
    public static final class Scope {
        public Object d;
    }

    /** The slot writer's state that a composer action swaps: b the parent context, e whether it is inserting. */
    public static final class Writer {
        public Object b;
        public boolean e;
    }
    public Writer M = new Writer();
    public K0_2 G;
    public Object o;
    public Object v;
    /** changed(Float) */
    public boolean d(float value) { return true; }
}

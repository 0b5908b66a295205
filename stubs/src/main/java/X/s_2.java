/** Stand-in for the app's Compose composer (obfuscated as X.s_2; the SDK's is X.s): the decompiled shell runs on it; T is the composite key hash's source, S tells an inserting pass; nodes are counted, not built. */
package X;

public class s_2 extends s {
    public Object T = this;
    public boolean S;
    public int nodes;

    /** currentCompositionLocalMap */
    public Object m() { return null; }

    /** startReusableNode */
    public void f0() { groups.push(0); }

    /** createNode */
    public void l(Object factory) { nodes++; }

    /** useNode */
    public void p0() {}
}

/** Stand-in for Compose foundation's BringIntoViewResponder node (obfuscated as L.e_2): a the scroll node (g its packed size, r0(rect, size, offset) the offset that brings the rect into view); o0(node, coordinates, provider) the bounds to bring in. */
package L;

public class e_2 {
    public final ScrollNode a = new ScrollNode();

    public static final class ScrollNode {
        public long g;

        /** With no viewport under the stand-in, nothing needs to move. */
        public long r0(r0.b_2 rect, long size, long offset) {
            return 0L;
        }
    }

    /** The bounds of the coordinates: none are known under the stand-in. */
    public static r0.b_2 o0(e_2 node, L0.g0_2 coordinates, C6.a_2 provider) {
        return null;
    }
}

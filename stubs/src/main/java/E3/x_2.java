/** Stand-in for Navigation's NavGraph (obfuscated as E3.x_2): f its nodes, f.b the start id, f.u(id) the node. */
package E3;

public class x_2 extends v {
    public final Nodes f = new Nodes();

    public static final class Nodes {
        public int b;
        public final java.util.Map<Integer, v> nodes = new java.util.HashMap<>();

        public v u(int id) { return nodes.get(id); }
    }
}

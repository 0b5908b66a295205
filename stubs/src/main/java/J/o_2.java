/** Stand-in for Compose foundation's lazy layout measure state (obfuscated as J.o_2): q its orientation. */
package J;

public class o_2 {
    public C.q0_2 q = C.q0_2.Vertical;
}

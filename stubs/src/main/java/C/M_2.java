/** Stand-in for Compose foundation's scrollable properties (obfuscated as C.M_2): T reversed, v the orientation. */
package C;

public class M_2 {
    public boolean T;
    public q0_2 v = q0_2.Vertical;
}

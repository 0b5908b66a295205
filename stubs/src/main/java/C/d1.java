/** Stand-in for Compose foundation's ScrollingLogic (obfuscated as C.d1): d the orientation. */
package C;

public class d1 {
    public q0_2 d = q0_2.Vertical;
}

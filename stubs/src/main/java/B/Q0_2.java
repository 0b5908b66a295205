/** Stand-in for Compose foundation's ScrollState (obfuscated as B.Q0_2), built from its initial value. */
package B;

public class Q0_2 {
    public final int initial;

    public Q0_2(int initial) { this.initial = initial; }
}

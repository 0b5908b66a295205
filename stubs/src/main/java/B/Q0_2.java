/** Stand-in for Compose foundation's ScrollState (obfuscated as B.Q0_2), built from its initial value; a_3 the scroll value's state. */
package B;

public class Q0_2 {
    public final int initial;

    public Q0_2(int initial) { this.initial = initial; this.a_3 = new X.h0_2(initial); }
    /** The scroll value's state. */
    public final X.h0_2 a_3;
}

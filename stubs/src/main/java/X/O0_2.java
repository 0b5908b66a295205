/** Stand-in for Compose's SlotWriter (obfuscated as X.O0_2): t_2 the current group, a(amount) moves it, c(anchor) an anchor's location. */
package X;

public class O0_2 {
    public int t_2;

    public void a(int amount) {
        t_2 += amount;
    }

    public int c(a_2 anchor) {
        return anchor.a;
    }
}

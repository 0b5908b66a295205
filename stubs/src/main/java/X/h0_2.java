/** Stand-in for Compose's SnapshotMutableIntStateImpl (obfuscated as X.h0_2): h() reads the number, i(value) writes it. */
package X;

public class h0_2 implements Z_2 {
    private int value;

    public h0_2(int value) { this.value = value; }

    public int h() { return value; }

    public void i(int value) { this.value = value; }
}

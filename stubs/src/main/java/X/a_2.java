/** Stand-in for Compose's Anchor (obfuscated as X.a_2): a its location in the slot table. */
package X;

public class a_2 {
    public int a;
}

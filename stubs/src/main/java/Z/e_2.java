/** Stand-in for an obfuscated channel (Z.e_2): j(cost) takes a request cost; also Compose's MutableVector: a the items, c the size, k(index) removeAt. */
package Z;

public class e_2 {
    public void j(C.f_2 cost) {}
    public Object[] a = new Object[16];
    public int c;
    /** removeAt: takes the item at index out, moving the later ones down. */
    public Object k(int index) { Object item = a[index]; System.arraycopy(a, index + 1, a, index, c - index - 1); a[--c] = null; return item; }
}

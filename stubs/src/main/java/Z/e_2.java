/** Stand-in for an obfuscated channel (Z.e_2): j(cost) takes a request cost. */
package Z;

public class e_2 {
    public void j(C.f_2 cost) {}
}

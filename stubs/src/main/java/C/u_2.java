/** Stand-in for Compose foundation's velocity holder (obfuscated as C.u_2): a the packed velocity, b whether it is reversed. */
package C;

public class u_2 {
    public long a;
    public boolean b;
}

/** Stand-in for Compose's Color (obfuscated as s0.t): a the packed colour. */
package s0;

public class t {
    public long a;
}

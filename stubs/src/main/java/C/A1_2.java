/** Stand-in for an obfuscated scroll accumulator (C.A1_2): e the pending value. */
package C;

public class A1_2 {
    public float e;
}

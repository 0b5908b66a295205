/** Stand-in for an obfuscated screen state (r5.o_2): e whether it is active, a its current step (an r5.m, or another). */
package r5;

public class o_2 {
    public boolean e;
    public Object a;
}

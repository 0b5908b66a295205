/** Stand-in for Compose's Transition (obfuscated as z.w0_2): j its child transitions, i its animations. */
package z;

public class w0_2 {
    public final java.util.List<Object> j = new java.util.ArrayList<>();
    public final java.util.List<Object> i = new java.util.ArrayList<>();
}

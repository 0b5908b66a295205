/** Stand-in for Compose's Outline.Generic over a path (obfuscated as N.o_2). */
package N;

public class o_2 {
    public final s0.h_2 path;

    public o_2(s0.h_2 path) { this.path = path; }
}

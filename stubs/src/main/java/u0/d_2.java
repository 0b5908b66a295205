/** Stand-in for Compose's DrawScope (obfuscated as u0.d_2): c() is the packed size, x(color, start, end, width) draws a line, p(scope, path, brush, ...) a path, M(scope, color, radius, ...) a circle; a renderer, so nothing is drawn. */
package u0;

public interface d_2 extends g1.c {
    long c();

    default void x(long color, long start, long end, float strokeWidth) {}

    default float S(float dp) { return dp; }

    static void p(d_2 scope, s0.h_2 path, s0.Q brush, float alpha, Object style, int defaults) {}

    static void M(d_2 scope, long color, float radius, long center, Object style, int defaults) {}
}

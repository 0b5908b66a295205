/** Stand-in for Compose's DrawScope (obfuscated as u0.d_2): c() is the packed size, x(color, start, end, width) draws a line; a renderer, so nothing is drawn. */
package u0;

public interface d_2 extends g1.c {
    long c();

    default void x(long color, long start, long end, float strokeWidth) {}
}

/** Stand-in for Compose foundation's ScrollScope (obfuscated as C.a1_2): a(source, offset) scrolls by the packed offset; a (getA) the scrolling logic it runs in. */
package C;

public interface a1_2 {
    long a(int source, long offset);
    default d1 getA() { return new d1(); }
}

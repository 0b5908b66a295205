/** Stand-in for Compose foundation's ScrollScope (obfuscated as C.a1_2): a(source, offset) scrolls by the packed offset. */
package C;

public interface a1_2 {
    long a(int source, long offset);
}

/** Stand-in for Compose foundation's GridItemSpan (obfuscated as J.b_2): a the packed span. */
package J;

public class b_2 {
    public long a;
}

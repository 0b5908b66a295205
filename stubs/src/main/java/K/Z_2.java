/** Stand-in for Compose's measure result of a lazy layout (obfuscated as K.Z_2): e its placeables' packed sizes (a() the count, b(index) width << 32 | height). */
package K;

public class Z_2 {
    public Sizes e;

    public interface Sizes {
        int a();

        long b(int index);
    }
}

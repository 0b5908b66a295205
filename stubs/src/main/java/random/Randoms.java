/** Stand-in for a library's shared random source (invented name random.Randoms): SHARED, one java.util.Random a thread. */
package random;

import java.util.Random;

public final class Randoms {
    public static final ThreadLocal<Random> SHARED = ThreadLocal.withInitial(Random::new);

    private Randoms() {
    }
}

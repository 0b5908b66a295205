/** Stand-in for kotlin.collections.EmptySet (invented name collections.EmptyList2): hands on to the shared empty set. */
package collections;

import java.util.Collections;
import java.util.Set;

public final class EmptyList2 {
    public static final Set INSTANCE = Collections.emptySet();

    private EmptyList2() {}
}

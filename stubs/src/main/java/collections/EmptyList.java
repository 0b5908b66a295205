/** Stand-in for kotlin.collections.EmptyList (invented name collections.EmptyList): hands on to the shared empty list. */
package collections;

import java.util.Collections;
import java.util.List;

public final class EmptyList {
    public static final List INSTANCE = Collections.emptyList();

    private EmptyList() {}
}

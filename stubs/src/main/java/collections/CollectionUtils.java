/** Stand-in for kotlin.collections toList (invented name collections.CollectionUtils): hands on to CollectionsKt. */
package collections;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class CollectionUtils {
    private CollectionUtils() {}

    public static List toList(Iterable items) {
        return CollectionsKt.toList(items);
    }
}

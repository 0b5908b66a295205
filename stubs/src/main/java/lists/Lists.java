/** Stand-in for kotlin.collections listOf (invented name lists.Lists): hands on to CollectionsKt. */
package lists;

import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

public final class Lists {
    private Lists() {}

    public static List of(Object[] items) {
        return ArraysKt.asList(items);
    }

    public static List ofSingle(Object item) {
        return CollectionsKt.listOf(item);
    }
}

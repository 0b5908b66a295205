/** Stand-in for Compose's InfiniteTransition (obfuscated as z.H_2): a its animations (a.a the array, a.c the count, j removes), c the start time, d whether it runs. */
package z;

public class H_2 {
    public final Entries a = new Entries();
    public long c = Long.MIN_VALUE;
    public final androidx.compose.runtime.MutableState<Object> d = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());

    public static final class Entries {
        public Object[] a = new Object[0];
        public int c;

        /**
         * Empty here, while Compose removes the entry.
         */
        public void j(E_2 entry) {}
    }
}

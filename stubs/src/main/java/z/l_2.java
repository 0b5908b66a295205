/** Stand-in for Compose's AnimationState (obfuscated as z.l_2): b its value. */
package z;

public class l_2 {
    public final androidx.compose.runtime.MutableState<Object> b = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(null, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
}

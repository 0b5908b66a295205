/** Stand-in for Compose's AnimationScope (obfuscated as z.j_2): e the current value, a its converter (a.b to the vector), f the velocity vector, i whether it runs, d the cancel action. */
package z;

public class j_2 {
    public androidx.compose.runtime.MutableState<Object> e = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(null, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
    public Converter a = new Converter();
    public Object f;
    public androidx.compose.runtime.MutableState<Boolean> i = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.TRUE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
    public kotlin.jvm.functions.Function0<kotlin.Unit> d = () -> kotlin.Unit.INSTANCE;

    public static class Converter {
        /**
         * Returns the value itself here, while Compose's converters turn it into an
         * AnimationVector.
         */
        public kotlin.jvm.functions.Function1<Object, Object> b = value -> value;
    }
}

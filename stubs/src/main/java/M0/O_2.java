/** Stand-in for Compose UI's AndroidCompositionLocals (obfuscated as M0.O_2): b is LocalContext. */
package M0;

public final class O_2 {
    public static final Object b = androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.getLocalContext();

    private O_2() {}
}

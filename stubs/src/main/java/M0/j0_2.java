/** Stand-in for Compose UI's CompositionLocals (obfuscated as M0.j0_2): h is LocalDensity. */
package M0;

public final class j0_2 {
    public static final Object h = androidx.compose.ui.platform.CompositionLocalsKt.getLocalDensity();

    private j0_2() {}
}

/** Stand-in for Compose's derived State (obfuscated as X.G_2): getValue() the current value. */
package X;

@SuppressWarnings("rawtypes")
public interface G_2 extends androidx.compose.runtime.State {}

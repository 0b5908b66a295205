/** Stand-in for Compose's State (obfuscated as X.e1_2): getValue() the current value. */
package X;

@SuppressWarnings("rawtypes")
public interface e1_2 extends androidx.compose.runtime.State {}

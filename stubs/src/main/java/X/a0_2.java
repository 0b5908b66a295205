/** Stand-in for Compose's MutableState (obfuscated as X.a0_2): a state holder the decompiled shell reads and writes. */
package X;

@SuppressWarnings("rawtypes")
public interface a0_2 extends androidx.compose.runtime.MutableState, e1_2 {}

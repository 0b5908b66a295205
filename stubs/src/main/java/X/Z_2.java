/** Stand-in for Compose's MutableIntState (obfuscated as X.Z_2): an int state holder of the decompiled shell. */
package X;

public interface Z_2 extends androidx.compose.runtime.MutableIntState {}

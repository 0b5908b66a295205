/** Stand-in for Compose's MutableIntState (obfuscated as X.Z_2): an int state the decompiled shell's effects advance; X.h0_2 is the one there is. */
package X;

public interface Z_2 extends androidx.compose.runtime.MutableIntState {}

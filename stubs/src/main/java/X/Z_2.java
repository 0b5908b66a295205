/** Stand-in for Compose's MutableIntState (obfuscated as X.Z_2): an int state the decompiled shell's effects advance. */
package X;

public interface Z_2 extends androidx.compose.runtime.MutableIntState {}

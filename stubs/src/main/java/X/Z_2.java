/** Stand-in for Compose's MutableIntState (obfuscated as X.Z_2); X.h0_2 is the one there is. */
package X;

public interface Z_2 {}

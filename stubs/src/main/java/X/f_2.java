/** Stand-in for Compose's Composer.Empty marker type (obfuscated as X.f_2): X.m.a is its one value. */
package X;

public final class f_2 {
    f_2() {}
}

/** Stand-in for an obfuscated merged-lambda class (androidx.lifecycle.Z_2): built with its case number. */
package androidx.lifecycle;

public final class Z_2 {
    public final int kind;

    public Z_2(int kind) {
        this.kind = kind;
    }
}

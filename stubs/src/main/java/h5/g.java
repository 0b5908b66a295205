/** Stand-in for an obfuscated Compose animation-spec holder (h5.g): d, its shared default spec. */
package h5;

public final class g {
    public static final Object d = new Object();

    private g() {}
}

/** Stand-in for Compose's fade transition builder (obfuscated as y.J_2): a(spec, defaults) fades in and b(spec, defaults) fades out over the spec. */
package y;

public final class J_2 {
    private J_2() {}

    public static final class Fade {
        public final Object spec;

        Fade(Object spec) {
            this.spec = spec;
        }
    }

    public static Object a(Object spec, int defaults) {
        return new Fade(spec);
    }

    /**
     * Gives the same Fade as a; Compose's fadeOut gives an ExitTransition instead.
     */
    public static Object b(Object spec, int defaults) {
        return new Fade(spec);
    }
}

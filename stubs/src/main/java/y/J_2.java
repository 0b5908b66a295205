/** Stand-in for Compose's fade transition builder (obfuscated as y.J_2): b(spec, defaults) is a fade over the spec. */
package y;

public final class J_2 {
    private J_2() {}

    public static final class Fade {
        public final Object spec;

        Fade(Object spec) {
            this.spec = spec;
        }
    }

    public static Object b(Object spec, int defaults) {
        return new Fade(spec);
    }
}

/** Stand-in for Compose foundation's clickable modifier (obfuscated as B.A): j(modifier, enabled, onClick, defaults) adds the click action to the modifier. */
package B;

import l0.n;

public final class A {
    private A() {}

    public static final class Clickable implements n {
        public final n modifier;
        public final mb.a_2 onClick;

        Clickable(n modifier, mb.a_2 onClick) {
            this.modifier = modifier;
            this.onClick = onClick;
        }
    }

    public static n j(n modifier, boolean enabled, mb.a_2 onClick, int defaults) {
        // Ignores enabled, unlike Compose, where a disabled clickable takes no clicks.
        return new Clickable(modifier, onClick);
    }
}

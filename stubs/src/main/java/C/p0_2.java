/** Stand-in for Compose foundation's scrolling logic (obfuscated as C.p0_2): c(scope, delta) scrolls the scope by delta and gives what was consumed. */
package C;

public interface p0_2 {
    float c(a1_2 scope, float delta);
}

/** Stand-in for Compose's BoxWithConstraintsScope (obfuscated as G.t): a() and b() are its maximum width and height in dp. */
package G;

public interface t {
    float a();

    float b();
}

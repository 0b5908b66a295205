/** Stand-in for an image loader's load callback (obfuscated as app.player.loader.c_2, invented package): told the bitmap once loaded. */
package app.player.loader;

public interface c_2 {
    void a(android.graphics.Bitmap bitmap);
}

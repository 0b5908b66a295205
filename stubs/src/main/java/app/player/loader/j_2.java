/** Stand-in for an image loader's suspending load (obfuscated as app.player.loader.j_2, invented package): a(loader, request, flags, continuation) finishes at once with the loader's last bitmap. */
package app.player.loader;

public class j_2 {
    public android.graphics.Bitmap bitmap;

    public static Object a(j_2 loader, Object request, int flags, eb.c_2 continuation) {
        return loader.bitmap;
    }
}

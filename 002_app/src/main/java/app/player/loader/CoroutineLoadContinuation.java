/*
 * Continuation for a suspending loader call: its public fields hold values between suspension
 * points, and on resume it re-enters j_2.a with the stored loader and with itself.
 */
package app.player.loader;

import android.graphics.Bitmap;

public final class CoroutineLoadContinuation extends eb.c_2 {
    public j_2 savedLoader;
    public I4.a_2 sourceInfo;
    public I4.i_2 request;
    public Bitmap bitmap;
    public c_2 callback;
    public Object result;
    public final j_2 loader;
    /**
     * The sign bit is set on every resume; the lower bits are left for j_2.a to read and write.
     */
    public int labelBits;

    public CoroutineLoadContinuation(j_2 loader, eb.c_2 completion) {
        super((cb.d_2) completion);
        this.loader = loader;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the continuation as resumed before re-entering the suspended call.
        this.labelBits |= Integer.MIN_VALUE;
        return j_2.a(this.loader, null, 0, this);
    }
}

/*
 * Hands the result to the callback when one is given, and does nothing when the callback is null,
 * so callers may pass null.
 */
package com.valsafen.android.internal.player;

import com.valsafen.android.internal.util.ResultCallback;

/** A player step's end (R8 moved the lambda body here): once the step is done, its callback learns it. */
public final class i_2 {

    private i_2() {
    }

    public static void a(i_2 step, ResultCallback<Void> callback, Void result) {
        if (callback != null) {
            callback.onResult(result);
        }
    }
}

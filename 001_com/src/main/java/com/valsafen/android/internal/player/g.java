/*
 * Passes the given result on to the callback when a callback is given; with a null callback the
 * call does nothing at all.
 */
package com.valsafen.android.internal.player;

import com.valsafen.android.internal.util.ResultCallback;

/** A player step's end (R8 moved the lambda body here): once the step is done, its callback learns it. */
public final class g {

    private g() {
    }

    public static void a(g step, ResultCallback<Void> callback, Void result) {
        if (callback != null) {
            callback.onResult(result);
        }
    }
}

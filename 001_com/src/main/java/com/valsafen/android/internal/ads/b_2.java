/*
 * A static helper that tells a callback its step is done by passing it null.
 */
package com.valsafen.android.internal.ads;

import com.valsafen.android.internal.util.ResultCallback;

import results.UnitResult;

/** An ads step's end (R8 moved the lambda body here): the step's callback learns it is done. */
public final class b_2 {

    private b_2() {
    }

    /**
     * result is not read, and a null callback is skipped.
     */
    public static void a(ResultCallback<Void> callback, UnitResult result) {
        if (callback != null) {
            callback.onResult(null);
        }
    }
}

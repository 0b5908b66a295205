/*
 * Forwards a result, cast to UnitResult, together with the held callback to one of two static
 * handlers chosen by selector.
 */
package app.playback;

import results.UnitResult;

import com.valsafen.android.internal.util.ResultCallback;

public final class ResultForwarder implements ResultCallback {

    public final ResultCallback callback;
    public final int selector;

    public ResultForwarder(ResultCallback callback, int selector) {
        this.selector = selector;
        this.callback = callback;
    }

    @Override
    public final void onResult(Object resultHolder) {
        // Selector 0 picks the first handler; any other value picks the second.
        switch (selector) {
            case 0:
                com.valsafen.android.internal.integration.c.a(callback, (UnitResult) resultHolder);
                return;
            default:
            {
                com.valsafen.android.internal.ads.b_2.a(callback, (UnitResult) resultHolder);
            }
        }
    }
}

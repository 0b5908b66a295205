/** Stand-in for obfuscated lambdas of the SDK's integration player (com.valsafen.android.internal.integration.c_2): a(c, callback) reports done; a(c, items, action) runs the action once the items are handed on. */
package com.valsafen.android.internal.integration

import com.valsafen.android.internal.util.ResultCallback

class c_2 {
    companion object {
        @JvmStatic fun a(c: c_2, callback: ResultCallback<Unit>) = callback.onResult(Unit)

        @JvmStatic fun a(c: c_2, items: Any?, action: () -> Any?): Any? = action()
    }
}

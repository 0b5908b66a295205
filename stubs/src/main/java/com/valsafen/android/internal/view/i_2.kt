/** Stand-in for an obfuscated SDK view callback (com.valsafen.android.internal.view.i_2): receives a view. */
package com.valsafen.android.internal.view

import android.view.View

class i_2(private val onView: (View) -> Unit) {
    companion object {
        @JvmStatic
        fun a(target: i_2, view: View) = target.onView(view)
    }
}

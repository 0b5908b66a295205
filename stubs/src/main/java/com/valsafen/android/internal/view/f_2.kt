/** Stand-in for an obfuscated SDK view callback (com.valsafen.android.internal.view.f_2): receives the new rendering surface. */
package com.valsafen.android.internal.view

import android.view.Surface

class f_2(private val onSurface: (Surface) -> Unit) {
    companion object {
        @JvmStatic
        fun a(target: f_2, surface: Surface) = target.onSurface(surface)
    }
}

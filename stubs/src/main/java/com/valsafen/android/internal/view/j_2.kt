/** Stand-in for an obfuscated SDK view callback (com.valsafen.android.internal.view.j_2): receives the new aspect ratio. */
package com.valsafen.android.internal.view

import com.valsafen.android.api.player.AspectRatio

class j_2(private val onAspectRatio: (AspectRatio) -> Unit) {
    companion object {
        @JvmStatic
        fun a(target: j_2, ratio: AspectRatio) = target.onAspectRatio(ratio)
    }
}

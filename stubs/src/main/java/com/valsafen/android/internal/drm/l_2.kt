/** Stand-in for an obfuscated SDK default provider (com.valsafen.android.internal.drm.l_2): a() gives its default value. */
package com.valsafen.android.internal.drm

class l_2 private constructor() {
    companion object {
        @JvmStatic
        fun a(): Any = l_2()
    }
}

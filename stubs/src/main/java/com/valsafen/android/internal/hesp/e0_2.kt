/** Stand-in for an obfuscated SDK default provider (com.valsafen.android.internal.hesp.e0_2): a() gives its default value. */
package com.valsafen.android.internal.hesp

class e0_2 private constructor() {
    companion object {
        @JvmStatic
        fun a(): Any = e0_2()
    }
}

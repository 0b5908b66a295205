/** Stand-in for an obfuscated SDK default provider (com.valsafen.android.internal.hesp.b_2): a() gives its default value. */
package com.valsafen.android.internal.hesp

class b_2 private constructor() {
    companion object {
        @JvmStatic
        fun a(): Any = b_2()
    }
}

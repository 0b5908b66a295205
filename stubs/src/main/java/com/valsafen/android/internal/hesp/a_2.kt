/** Stand-in for an obfuscated SDK default provider (com.valsafen.android.internal.hesp.a_2): a() gives its default value. */
package com.valsafen.android.internal.hesp

class a_2 private constructor() {
    companion object {
        @JvmStatic
        fun a(): Any = a_2()
    }
}

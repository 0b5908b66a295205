/** Stand-in for an obfuscated SDK callback target (com.valsafen.android.internal.player.a_2): receives a finished call's empty result. */
package com.valsafen.android.internal.player

object a_2 {
    @JvmStatic
    fun a(result: Void?) {}
}

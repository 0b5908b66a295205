/** Stand-in for an obfuscated SDK callback target (com.valsafen.android.internal.player.media3.m): receives a finished call's empty result. */
package com.valsafen.android.internal.player.media3

object m {
    @JvmStatic
    fun b(result: Void?) {}
}

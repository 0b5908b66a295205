package com.valsafen.android.ui

/**
 * What the SDK's menus work on: the player of the surrounding player UI, if one is set. Decompiled
 * menu rows read it with [Companion.getCurrent].
 */
class Player(val player: com.valsafen.android.api.player.Player?) {
    companion object {
        /**
         * The player of the composition. The stand-in composer holds no composition locals, so it
         * is always a UI state without a player.
         */
        @JvmStatic
        fun getCurrent(composer: X.s, changed: Int): Player = Player(null)
    }
}

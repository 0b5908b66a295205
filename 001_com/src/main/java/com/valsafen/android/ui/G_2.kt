/*
 * A header-row lambda object that holds a player, a select action, the selection and a list kind;
 * its invoke returns Ya.C_2.a whatever it receives.
 */
package com.valsafen.android.ui

/**
 * The header row of the quality (kind 0) and text-track (kind 1) lists, composed above their rows (lazy item
 * content: scope, composer, changed flags); decompiled Compose on the stand-in composer, where it draws nothing.
 */
class G_2(
    @JvmField val player: Player,
    @JvmField val onSelect: mb.a_2,
    @JvmField val selected: Any?,
    @JvmField val kind: Int,
) : mb.o {
    override fun invoke(first: Any?, second: Any?, third: Any?): Any? = Ya.C_2.a
}

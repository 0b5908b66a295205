/*
 * A single static JVM field, a, fixed at null since it is a val.
 */
package com.valsafen.android.ui

/**
 * The seek bar's file (SeekBar.kt's facade) as the player UI reads it: a, its shared value that the slider's change
 * handler touches before seeking. Nothing else of it is called.
 */
object SeekBarKt {
    @JvmField val a: Any? = null
}

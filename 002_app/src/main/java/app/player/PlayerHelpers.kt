package app.player

import androidx.compose.runtime.Composer

/** The shell's composable singletons in compiled form, as the decompiled menu (MenuOverlay) shows them. */
object PlayerHelpers {
    /** The "Press for options" hint as animated-visibility content (scope, composer, changed flags). */
    @JvmField
    val hintContent = f0.d_2(-1, mb.o_2 { _, composer, changed -> PressForOptionsHint(composer as Composer, changed as Int) }, false)
}

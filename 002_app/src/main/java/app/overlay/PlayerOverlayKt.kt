package app.overlay

import app.playback.PlayerOverlayModel

/** The shell's player overlay in compiled form (explicit composer and change flags), as ConditionalContent calls it. */
object PlayerOverlayKt {
    /** Shows [model] while [visible]; the first commit holds no body for it, so on the stand-in composer it composes nothing. */
    fun PlayerOverlay(visible: Boolean, model: PlayerOverlayModel?, onToggle: () -> Any?, modifier: l0.n_2?, composer: X.n_2, changed: Int) = Unit
}

package app.overlay

/** The shell's overlay state as the intro's auto-hide (AutoplayDelayContinuation) reads it: whether an overlay shows. */
data class OverlayState(val isVisible: Boolean = false)

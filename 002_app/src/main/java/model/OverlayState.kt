package model

/** What an overlay panel over the player shows (app/chart/AnimatedVisibilityContent's panel kind): its title and text. */
data class OverlayState(val title: String, val text: String)

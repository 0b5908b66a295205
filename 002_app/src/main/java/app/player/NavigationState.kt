package app.player

/** The name the decompiled shell gives the shell's state (UiEventHandler kind 0 passes it to advanceCounter). */
typealias NavigationState = UiState

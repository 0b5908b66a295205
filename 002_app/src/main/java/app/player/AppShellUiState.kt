package app.player

/** The decompiled shell's name (AppShellContent) for the shell's state. */
typealias AppShellUiState = UiState

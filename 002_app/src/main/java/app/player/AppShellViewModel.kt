package app.player

/** The decompiled shell's name for the shell's view model (PlaybackActionHandler, SignOutCoroutine): HomeViewModel. */
typealias AppShellViewModel = HomeViewModel

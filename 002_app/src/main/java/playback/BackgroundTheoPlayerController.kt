package playback

/** The decompiled shell's name for the app's one background player (PlaybackActionHandler, AppShellContent). */
typealias BackgroundTheoPlayerController = app.player2.PlaybackController

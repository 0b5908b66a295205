package app.player

/** PlaybackActionHandler's name for the shell view model's playback-started callback. */
typealias ShellViewModelCallback = HomeActionLambda

package app.playback

/** What holds the player's view before the shell moves it into its own container (ShellLambda kind 0): the background player's controller. */
typealias PlayerHost = app.player2.PlaybackController

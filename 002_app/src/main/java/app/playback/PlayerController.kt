package app.playback

/** The background player's controller under the name the lifecycle observer (LifecycleEventAdapter) uses. */
typealias PlayerController = app.player2.PlaybackController

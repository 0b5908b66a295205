package app.playback

/** What holds the player's view before the shell moves it into its own container (ShellLambda kind 0). */
interface PlayerHost {
    /** Lets go of the player's view. */
    fun detach()
}

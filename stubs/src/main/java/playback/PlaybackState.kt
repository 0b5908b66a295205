/** Stand-in for the overlay SDK's player states (invented name playback.PlaybackState). */
package playback

enum class PlaybackState(val value: String) { PLAYING("playing"), PAUSED("paused"), STOPPED("stopped") }

/*
 * Started is one shared object, and PositionEvent, declared beside the class, carries its position
 * as a plain Long field.
 */
package content

/** What the player screen reports to PlaybackViewModel: a position reached (seconds), or playback started. */
sealed class PlaybackEvent {
    object Started : PlaybackEvent()
}

class PositionEvent(@JvmField val position: Long) : PlaybackEvent()

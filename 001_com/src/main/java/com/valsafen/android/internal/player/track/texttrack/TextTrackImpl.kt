/*
 * Holds one text track's fixed description, its ready state and its cue list. The mode lives in
 * the track itself, or wholly in the adapter when one is given. Changing the track's own mode
 * dispatches a change event through change(), which lists holding the track can forward; when an
 * adapter is given, setting the mode dispatches nothing from here.
 */
package com.valsafen.android.internal.player.track.texttrack

import com.valsafen.android.api.event.Event
import com.valsafen.android.api.player.track.texttrack.TextTrack
import com.valsafen.android.api.player.track.texttrack.TextTrackMode
import com.valsafen.android.api.player.track.texttrack.TextTrackReadyState
import com.valsafen.android.api.player.track.texttrack.TextTrackType
import com.valsafen.android.internal.event.EventDispatcher
import com.valsafen.android.internal.event.track.texttrack.list.ChangeTextTrackEvent
import com.valsafen.android.internal.player.track.texttrack.cue.TextTrackCue
import com.valsafen.android.internal.player.track.texttrack.cue.list.CueList
import java.util.Date

/**
 * A text track of the player, holding its cues in start-time order. Where an [adapter] produces
 * the cues, the track's mode is the adapter's.
 */
open class TextTrackImpl(
    val id: String?,
    val uid: Int,
    val label: String?,
    val language: String?,
    val kind: String,
    val inBandMetadataTrackDispatchType: String,
    var readyState: TextTrackReadyState,
    val type: TextTrackType,
    val source: String?,
    val isForced: Boolean,
    private val adapter: Adapter?,
) : EventDispatcher<Event<*>>(), TextTrack {

    /** What produces a track's cues and keeps its mode. */
    interface Adapter {
        fun getMode(): TextTrackMode

        fun setMode(mode: TextTrackMode)
    }

    internal val cues = CueList()

    /**
     * Starts DISABLED and is used only when there is no adapter.
     */
    private var ownMode = TextTrackMode.DISABLED

    override var mode: TextTrackMode
        get() = adapter?.getMode() ?: ownMode
        set(value) {
            if (adapter != null) {
                adapter.setMode(value)
            } else if (ownMode != value) {
                ownMode = value
                change()
            }
        }

    internal fun addCue(cue: TextTrackCue) {
        cues.add(cue)
    }

    internal fun addCues(cuesToAdd: List<TextTrackCue>) {
        // CueList is told the batch size before the cues are added one by one.
        cues.beforeBulkAdd(cuesToAdd.size)
        cuesToAdd.forEach(cues::add)
    }

    /** Drops the cues that end before [minimumEndTime], in seconds. */
    internal fun removeCuesBefore(minimumEndTime: Double) {
        // Keeps cues ending at or after the bound, e.g. a bound of 10.0 drops a cue ending at 9.9
        // and keeps one ending at 10.0.
        cues.mutate { list -> list.removeAll { it.endTime < minimumEndTime }; false }
    }

    /** Tells the track's listeners, and the lists that hold it, that the track changed. */
    fun change() {
        dispatchEvent(ChangeTextTrackEvent(Date(), this))
    }
}

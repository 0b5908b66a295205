package com.valsafen.android.internal.event.track.texttrack.list

import com.valsafen.android.api.player.track.texttrack.TextTrack
import com.valsafen.android.api.player.track.texttrack.TextTrackListEventTypes
import com.valsafen.android.internal.event.track.tracklist.TrackListEvent
import track.TrackListChangeEvent
import java.util.Date

/** A text track changed (its mode, for one); dispatched by the track and by the lists that hold it. */
class ChangeTextTrackEvent(date: Date, track: TextTrack) :
    TrackListEvent<TrackListChangeEvent, TextTrack>(TextTrackListEventTypes.CHANGE, date, track), TrackListChangeEvent

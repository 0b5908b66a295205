/*
 * Track-list event that reports a video MediaTrack being added. The type, the timestamp and the
 * track all go to TrackListEvent, so this class only adds its own toString label.
 */
package com.valsafen.android.internal.event.track.mediatrack.video.list;

import com.valsafen.android.api.event.EventType;
import com.valsafen.android.api.player.track.mediatrack.MediaTrack;
import com.valsafen.android.api.player.track.mediatrack.quality.VideoQuality;
import com.valsafen.android.internal.event.track.tracklist.TrackListEvent;
import com.valsafen.android.internal.text.ToStringHelper;
import track.TrackListChangeEvent;

import java.util.Date;

public class AddVideoTrackEvent
    extends TrackListEvent<TrackListChangeEvent, MediaTrack<VideoQuality>>
    implements TrackListChangeEvent
{
    public AddVideoTrackEvent(final EventType<TrackListChangeEvent> type, final Date timestamp, final MediaTrack<VideoQuality> eventItem) {
        super(type, timestamp, eventItem);
    }

    @Override
    public String toString() {
        // The label reads "video.list.AddTrackEvent", not the class name. The superclass's
        // description of the track is put between the label and " }".
        return ToStringHelper.build(new StringBuilder("video.list.AddTrackEvent{ "), super.toString(), " }");
    }
}

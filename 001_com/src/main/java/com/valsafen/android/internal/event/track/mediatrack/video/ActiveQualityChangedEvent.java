/*
 * Video event that carries the one quality that has become active. The constructor passes the
 * type, the timestamp and the quality up to TrackQualityEvent, which holds the quality field that
 * toString reads.
 */
package com.valsafen.android.internal.event.track.mediatrack.video;

import com.valsafen.android.api.event.EventType;
import com.valsafen.android.api.player.track.mediatrack.quality.VideoQuality;
import com.valsafen.android.internal.event.track.mediatrack.audio.TrackQualityEvent;
import com.valsafen.android.internal.text.ToStringHelper;
import com.valsafen.android.api.event.track.mediatrack.AbstractActiveQualityChangedEvent;

import java.util.Date;

public class ActiveQualityChangedEvent
    extends TrackQualityEvent<VideoQuality, AbstractActiveQualityChangedEvent>
    implements AbstractActiveQualityChangedEvent
{
    public ActiveQualityChangedEvent(final EventType<AbstractActiveQualityChangedEvent> type, final Date timestamp, final VideoQuality quality) {
        super(type, timestamp, quality);
    }

    @Override
    public String toString() {
        // ToStringHelper.build puts the quality prefix first, then the superclass's text, then "
        // }" to close the brace.
        return ToStringHelper.build(new StringBuilder("video.ActiveQualityChangedEvent{quality=").append(this.quality), super.toString(), " }");
    }
}

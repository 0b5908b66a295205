/*
 * Video event that carries the list of qualities now targeted. The list goes to
 * AbstractQualityEvent, which stores it as the qualities field that toString prints.
 */
package com.valsafen.android.internal.event.track.mediatrack.video;

import android.text.TextUtils;

import com.valsafen.android.api.event.EventType;
import com.valsafen.android.api.event.track.mediatrack.AbstractTargetQualityChangedEvent;
import com.valsafen.android.api.player.track.mediatrack.quality.VideoQuality;
import com.valsafen.android.internal.event.track.mediatrack.AbstractQualityEvent;
import com.valsafen.android.internal.text.ToStringHelper;
import com.valsafen.android.api.player.track.mediatrack.quality.QualityList;

import java.util.Date;

public class TargetQualityChangedEvent
    extends AbstractQualityEvent<VideoQuality, TargetQualityChangedEvent>
    implements AbstractTargetQualityChangedEvent
{
    public TargetQualityChangedEvent(final EventType<TargetQualityChangedEvent> type, final Date timestamp, final QualityList qualities) {
        super(type, timestamp, qualities);
    }

    @Override
    public String toString() {
        // TextUtils.join separates the qualities with commas and adds no spaces, so three
        // qualities print as "a,b,c" inside the braces. The superclass's text follows, and " }"
        // closes the brace.
        return ToStringHelper.build(new StringBuilder("video.TargetQualityChangedEvent{qualities=").append(TextUtils.join(",", this.qualities)), super.toString(), " }");
    }
}

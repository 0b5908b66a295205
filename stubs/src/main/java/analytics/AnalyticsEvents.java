/** Stand-in for Media3's AnalyticsListener.Events (invented name analytics.AnalyticsEvents): the flags of the events sent together, with each one's time. */
package analytics;

import android.util.SparseArray;

import androidx.media3.common.FlagSet;

public final class AnalyticsEvents {
    public final FlagSet flags;
    public final SparseArray<EventTime> eventTimes;

    public AnalyticsEvents(FlagSet flags, SparseArray<EventTime> eventTimes) {
        this.flags = flags;
        this.eventTimes = eventTimes;
    }
}

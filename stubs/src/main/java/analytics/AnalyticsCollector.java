/** Stand-in for Media3's DefaultAnalyticsCollector (invented name analytics.AnalyticsCollector): the time of the last event of each kind. */
package analytics;

import android.util.SparseArray;

public final class AnalyticsCollector {
    public final SparseArray<EventTime> eventTimes = new SparseArray<>();
}

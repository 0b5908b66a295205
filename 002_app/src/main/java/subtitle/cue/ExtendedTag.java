/*
 * Extends BaseTag with a label and fixed min, max and step integers, and reports the old position
 * when a different one replaces it.
 */
package subtitle.cue;

import java.util.ArrayList;

public final class ExtendedTag extends BaseTag {
    public final int minValue;
    public final int maxValue;
    public final int stepValue;

    public ExtendedTag(G4.g_2 pool, ArrayList items, SanitizedTagValue datadogSpan, SanitizedTagValue datadogSpanService, int index, SanitizedTagValue remoteService, String label, int minValue, int maxValue, int stepValue) {
        super(pool, items, datadogSpan, datadogSpanService, index, remoteService);
        this.label = label;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.stepValue = stepValue;
    }

    @Override
    public final void setPosition(long position) {
        long current = this.position;
        // Calls M8.a_2.f(16, old) only when a nonzero position is replaced by a different one;
        // repeating the value, or setting one from 0, stays silent.
        if (current != 0 && current != position) {
            M8.a_2.f(16, current);
        }
        super.setPosition(position);
    }
}

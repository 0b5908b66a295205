/*
 * Immutable holder of one list of ranges, keeping the exact list reference its constructor is
 * given.
 */
package com.valsafen.android.ui;

import java.util.List;

/** The time ranges of the player UI (seekable or buffered parts); SwitchSupplier case 19 makes an empty one. */
public final class TimeRanges {
    public final List<?> ranges;

    public TimeRanges(List<?> ranges) {
        this.ranges = ranges;
    }
}

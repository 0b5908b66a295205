/*
 * Holds no state; the private constructor leaves createDefault as the only way in.
 */
package com.valsafen.android.internal.hesp;

/**
 * The HESP scheduler: SwitchSupplier (R8's table of lazy initialisers) makes it in case 2. Nothing else in the
 * program uses it and nothing tells its settings, so it holds none.
 */
public final class ScheduleProvider {

    private ScheduleProvider() {
    }

    /**
     * Each call returns a new, distinct object.
     */
    public static ScheduleProvider createDefault() {
        return new ScheduleProvider();
    }
}

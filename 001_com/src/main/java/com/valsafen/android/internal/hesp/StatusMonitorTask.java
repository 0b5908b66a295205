/*
 * Holds no state; the private constructor leaves createDefault as the only way in.
 */
package com.valsafen.android.internal.hesp;

/**
 * The HESP status monitor: SwitchSupplier (R8's table of lazy initialisers) makes it in case 3. Nothing else in the
 * program uses it and nothing tells its settings, so it holds none.
 */
public final class StatusMonitorTask {

    private StatusMonitorTask() {
    }

    /**
     * Each call returns a new, distinct object.
     */
    public static StatusMonitorTask createDefault() {
        return new StatusMonitorTask();
    }
}

/*
 * Holds no state; createDefault is the only way to get an instance.
 */
package com.valsafen.android.internal.hesp;

/**
 * The HESP playback defaults: SwitchSupplier (R8's table of lazy initialisers) makes it in case 0. Nothing else in the
 * program uses it and nothing tells its settings, so it holds none.
 */
public final class HespDefaults {

    private HespDefaults() {
    }

    /**
     * Each call returns a new, distinct object.
     */
    public static HespDefaults createDefault() {
        return new HespDefaults();
    }
}

/*
 * Holds no state; createDefault is the only way to get an instance.
 */
package com.valsafen.android.internal.hls;

/**
 * The HLS playback defaults: SwitchSupplier (R8's table of lazy initialisers) makes it in case 6. Nothing else in the
 * program uses it and nothing tells its settings, so it holds none.
 */
public final class HlsDefaults {

    private HlsDefaults() {
    }

    /**
     * Each call returns a new, distinct object.
     */
    public static HlsDefaults createDefault() {
        return new HlsDefaults();
    }
}

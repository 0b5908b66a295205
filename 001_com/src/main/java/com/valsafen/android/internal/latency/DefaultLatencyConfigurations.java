/*
 * An empty holder built only through createDefault; the private constructor leaves no other way to
 * get one, and each call returns a new instance.
 */
package com.valsafen.android.internal.latency;

/**
 * The default latency configurations: SwitchSupplier (R8's table of lazy initialisers) makes it in case 7. Nothing else in the
 * program uses it and nothing tells its settings, so it holds none.
 */
public final class DefaultLatencyConfigurations {

    private DefaultLatencyConfigurations() {
    }

    public static DefaultLatencyConfigurations createDefault() {
        return new DefaultLatencyConfigurations();
    }
}

package com.valsafen.android.internal.network.cronet;

/**
 * The Cronet network engine factory: SwitchSupplier (R8's table of lazy initialisers) makes it in case 8. Nothing else in the
 * program uses it and nothing tells its settings, so it holds none.
 */
public final class CronetEngineFactory {

    private CronetEngineFactory() {
    }

    /**
     * Each call returns a new, empty instance; the private constructor makes this the only way to
     * get one.
     */
    public static CronetEngineFactory createDefault() {
        return new CronetEngineFactory();
    }
}

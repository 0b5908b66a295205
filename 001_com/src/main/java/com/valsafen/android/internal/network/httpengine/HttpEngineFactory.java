package com.valsafen.android.internal.network.httpengine;

/**
 * The platform HttpEngine factory: SwitchSupplier (R8's table of lazy initialisers) makes it in case 9. Nothing else in the
 * program uses it and nothing tells its settings, so it holds none.
 */
public final class HttpEngineFactory {

    private HttpEngineFactory() {
    }

    /**
     * Each call returns a new, empty instance; the private constructor makes this the only way to
     * get one.
     */
    public static HttpEngineFactory createDefault() {
        return new HttpEngineFactory();
    }
}

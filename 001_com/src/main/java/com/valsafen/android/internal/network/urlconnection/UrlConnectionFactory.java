package com.valsafen.android.internal.network.urlconnection;

/**
 * The URLConnection factory: SwitchSupplier (R8's table of lazy initialisers) makes it in case 10. Nothing else in the
 * program uses it and nothing tells its settings, so it holds none.
 */
public final class UrlConnectionFactory {

    private UrlConnectionFactory() {
    }

    /**
     * Each call returns a new, empty instance; the private constructor makes this the only way to
     * get one.
     */
    public static UrlConnectionFactory createDefault() {
        return new UrlConnectionFactory();
    }
}

package com.valsafen.android.internal.network.urlconnection;

/**
 * The URLConnection handler: SwitchSupplier (R8's table of lazy initialisers) makes it in case 11. Nothing else in the
 * program uses it and nothing tells its settings, so it holds none.
 */
public final class UrlConnectionHandler {

    private UrlConnectionHandler() {
    }

    /**
     * Each call returns a new, empty instance; the private constructor makes this the only way to
     * get one.
     */
    public static UrlConnectionHandler createDefault() {
        return new UrlConnectionHandler();
    }
}

/*
 * A holder with no fields: with the constructor private, createDefault, which returns a fresh
 * instance on each call, is the only way to get one.
 */
package com.valsafen.android.internal.theolive.utils;

/**
 * The live-channel helpers: SwitchSupplier (R8's table of lazy initialisers) makes it in case 14. Nothing else in the
 * program uses it and nothing tells its settings, so it holds none.
 */
public final class TheoLiveUtils {

    private TheoLiveUtils() {
    }

    public static TheoLiveUtils createDefault() {
        return new TheoLiveUtils();
    }
}

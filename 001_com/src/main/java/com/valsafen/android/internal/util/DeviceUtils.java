/*
 * A holder with no fields: with the constructor private, createDefault, which returns a new
 * instance on each call, is the one way to get it.
 */
package com.valsafen.android.internal.util;

/**
 * The device helpers: SwitchSupplier (R8's table of lazy initialisers) makes it in case 16. Nothing else in the
 * program uses it and nothing tells its settings, so it holds none.
 */
public final class DeviceUtils {

    private DeviceUtils() {
    }

    public static DeviceUtils createDefault() {
        return new DeviceUtils();
    }
}

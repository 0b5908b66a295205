/*
 * Holds no state; the two static factories are the only way to get an instance.
 */
package com.valsafen.android.internal.hesp;

/**
 * The HESP dispatchers, a primary and a secondary: SwitchSupplier (R8's table of lazy
 * initialisers) makes them in cases 4 and 5. Nothing else in the program uses them and nothing
 * tells what they run on, so they hold nothing.
 */
public final class Dispatchers {

    private Dispatchers() {
    }

    /**
     * Both createPrimary and createSecondary return a new, distinct object on every call.
     */
    public static Dispatchers createPrimary() {
        return new Dispatchers();
    }

    public static Dispatchers createSecondary() {
        return new Dispatchers();
    }
}

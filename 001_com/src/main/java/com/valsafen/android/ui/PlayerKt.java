/*
 * A holder that cannot be instantiated, with one public static int, a, which starts at 0.
 */
package com.valsafen.android.ui;

/**
 * The player UI's file-level values: SwitchSupplier (R8's table of lazy initialisers) reads a in
 * case 18 only to initialise this class. Nothing tells more of it.
 */
public final class PlayerKt {
    public static int a;

    private PlayerKt() {
    }
}

/*
 * An empty holder built only through createDefault, which returns a new instance on each call.
 */
package com.valsafen.android.internal.player;

/**
 * The player defaults: SwitchSupplier (R8's table of lazy initialisers) makes it in case 13. Nothing else in the
 * program uses it and nothing tells its settings, so it holds none.
 */
public final class PlayerDefaults {

    private PlayerDefaults() {
    }

    public static PlayerDefaults createDefault() {
        return new PlayerDefaults();
    }
}

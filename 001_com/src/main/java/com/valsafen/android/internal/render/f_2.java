/*
 * Forwards a renderer's capability change to the given listener in one static call; with the
 * constructor private, the static call is all the class offers.
 */
package com.valsafen.android.internal.render;

import app.player.events.Renderer;
import app.player.events.RendererCapabilitiesListener;

/** A renderer's capability change, handed on (R8 moved the lambda body here) to the listener. */
public final class f_2 {

    private f_2() {
    }

    public static void a(RendererCapabilitiesListener listener, f_2 source, Renderer renderer) {
        listener.onRendererCapabilitiesChanged(renderer);
    }
}

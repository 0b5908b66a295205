/*
 * Static helpers that the integration player's destroy callbacks call. The first chains on to
 * removing integrations and ads, and the second reports to the caller.
 */
package com.valsafen.android.internal.integration;

import com.valsafen.android.internal.util.ResultCallback;

import results.UnitResult;

/**
 * The integration player's destroy steps as the callbacks it hands on run them (R8 moved the
 * lambda bodies here): a(player, callback, v) once the base player is destroyed (ActionRunner kind
 * 0), a(callback, unit) once the ads are (ResultForwarder selector 0).
 */
public interface c {

    /** Detaches every integration, then destroys the ads, then reports to callback. */
    void removeIntegrationsAndAds(ResultCallback<Void> callback);

    /**
     * The base player's result is ignored. Destruction goes on to the integrations and ads, and
     * the same caller callback is passed along.
     */
    static void a(c player, ResultCallback<Void> callback, Void result) {
        player.removeIntegrationsAndAds(callback);
    }

    /**
     * The ads' unit result is dropped and the caller receives null. A null callback is skipped.
     */
    static void a(ResultCallback<Void> callback, UnitResult result) {
        if (callback != null) {
            callback.onResult(null);
        }
    }
}

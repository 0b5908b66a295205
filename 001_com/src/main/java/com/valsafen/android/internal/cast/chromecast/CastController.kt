/*
 * Mutable holder for the cast integration; it is null when none is held.
 */
package com.valsafen.android.internal.cast.chromecast

/**
 * Holds the casting integration while one is added.
 */
class CastController {
    var castIntegration: InternalCastIntegration? = null
}

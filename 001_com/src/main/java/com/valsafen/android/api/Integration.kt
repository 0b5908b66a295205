/*
 * Implementations report which IntegrationType they are through type.
 */
package com.valsafen.android.api

/**
 * An add-on of the player (ads, casting, live channels, analytics ...); the player keeps one per
 * type.
 */
interface Integration {
    val type: IntegrationType
}

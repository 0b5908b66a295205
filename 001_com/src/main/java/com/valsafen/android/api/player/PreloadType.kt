package com.valsafen.android.api.player

/**
 * How much of a source the player loads before play.
 */
enum class PreloadType { NONE, METADATA, AUTO }

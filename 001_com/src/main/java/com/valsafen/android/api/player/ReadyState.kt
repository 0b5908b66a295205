package com.valsafen.android.api.player

/**
 * How much media the player holds at the current position.
 */
enum class ReadyState { HAVE_NOTHING, HAVE_METADATA, HAVE_CURRENT_DATA, HAVE_FUTURE_DATA, HAVE_ENOUGH_DATA }

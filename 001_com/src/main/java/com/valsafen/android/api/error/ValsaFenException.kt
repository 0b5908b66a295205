package com.valsafen.android.api.error

/**
 * An error of the player, as the error event carries it.
 */
class ValsaFenException(message: String, cause: Throwable? = null) : Exception(message, cause)

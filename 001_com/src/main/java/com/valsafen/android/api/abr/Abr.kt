package com.valsafen.android.api.abr

/**
 * The player's adaptive-bitrate settings.
 */
interface Abr

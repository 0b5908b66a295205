package com.valsafen.android.api.ads

/**
 * The player's ads part.
 */
interface Ads

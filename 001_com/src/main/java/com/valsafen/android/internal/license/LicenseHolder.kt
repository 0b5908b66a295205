package com.valsafen.android.internal.license

/**
 * The licence the player holds now; each selection replaces it.
 */
class LicenseHolder(var license: License)

/*
 * A suspending step that yields a licence. Its validity decides whether LicenseHandler invalidates
 * the player.
 */
package com.valsafen.android.internal.license

/**
 * One licence selection; LicenseHandler runs them one after another.
 */
interface SelectLicenseTask {
    suspend fun selectLicense(): License
}

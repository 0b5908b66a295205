/*
 * Asks the selector for a license using the holder's current license and the optional source
 * description, then stores that result back in the holder before returning it.
 */
package com.valsafen.android.internal.license

import com.valsafen.android.api.source.SourceDescription

internal class SelectSourceLicenseTask(
    private val licenseHolder: LicenseHolder,
    private val licenseSelector: LicenseSelector,
    private val sourceDescription: SourceDescription?,
) : SelectLicenseTask {

    override suspend fun selectLicense(): License {
        // The holder's license is read before being overwritten, so the selector always sees the
        // previous selection as input.
        val license = licenseSelector.selectSourceLicense(licenseHolder.license, sourceDescription)
        licenseHolder.license = license
        return license
    }

}

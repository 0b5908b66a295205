/*
 * Stores content-protection factories in a map, keyed by the pair of integration id and key
 * system.
 */
package com.valsafen.android.internal.contentprotection.integration

import com.valsafen.android.api.contentprotection.ContentProtectionIntegrationFactory
import com.valsafen.android.api.contentprotection.KeySystemId

/**
 * The content-protection integrations, by integration id and key system; a later registration
 * under the same pair replaces the earlier.
 */
class ContentProtectionIntegrationInitProvider {
    /**
     * Pair keys let one id hold a factory per key system: ("first-vendor", WIDEVINE) and
     * "first-vendor" with another key system are separate entries.
     */
    private val factories = mutableMapOf<Pair<String, KeySystemId>, ContentProtectionIntegrationFactory>()

    fun registerContentProtectionIntegration(
        integrationId: String,
        keySystem: KeySystemId,
        integrationFactory: ContentProtectionIntegrationFactory,
    ) {
        // Plain map assignment, with no check for an existing entry.
        factories[integrationId to keySystem] = integrationFactory
    }
}

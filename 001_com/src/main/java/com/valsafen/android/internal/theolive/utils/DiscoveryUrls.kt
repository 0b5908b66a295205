/*
 * Classifies discovery URLs so that a response is parsed in the newer distribution format or in
 * the legacy publication format.
 */
package com.valsafen.android.internal.theolive.utils

import java.net.URL

object DiscoveryUrls {

    private const val THEOLIVE_API_DEV_V2_URL = "https://discovery-dev.example/v2/distributions/"
    private const val THEOLIVE_API_DEV_URL = "https://discovery-dev.example/v2/publications/"
    private const val THEOLIVE_API_V2_URL = "https://discovery.example/v2/distributions/"
    private const val THEOLIVE_API_URL = "https://discovery.example/v2/publications/"
    private const val THEOLIVE_API_MOCK_URL = "https://cdn.example/test/discovery/"

    fun isV2DiscoveryUrl(url: URL): Boolean {
        // For example, a URL ending in /v2/publications/abc gives false and is parsed as legacy,
        // unless it starts with one of the two listed prefixes.
        return url.path.contains("distributions")
                || url.toString().startsWith(THEOLIVE_API_MOCK_URL)
                || url.toString().startsWith("https://gateway-dev.example/discovery/")
    }
}

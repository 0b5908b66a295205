/*
 * Decides whether a key is valid by posting it as plain text through NetworkClient on the IO
 * dispatcher. Only an HTTP 200 status counts as acceptance. Source selection returns the licence
 * it is given, unchanged.
 */
package com.valsafen.android.internal.license

import com.valsafen.android.api.network.http.RequestMediaType
import com.valsafen.android.api.source.SourceDescription
import com.valsafen.android.internal.network.NetworkClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.URL

/**
 * Checks licences. A key is valid only when the licence server accepts it (answers 200 to the key
 * posted to it); no key, an unreachable server or any other answer gives an invalid licence. The
 * server's address is fixed here, not a setting, and the host is a placeholder that no server
 * answers, so every key is refused.
 */
class LicenseSelector(private val network: NetworkClient) {

    suspend fun selectLicense(key: String?): License {
        // A null, empty or whitespace-only key is refused without any network call.
        if (key.isNullOrBlank()) return License(key, false)
        // The network work runs on the IO dispatcher, so this suspending call never blocks the
        // caller's thread.
        val accepted = withContext(Dispatchers.IO) {
            // Any exception, such as a missing connection from open or a timeout, turns into
            // false, not a thrown error.
            runCatching {
                // use closes the request, which disconnects it, whether the status was read or
                // open threw.
                network.createInterceptableRequest(
                    "POST",
                    URL(LICENSE_SERVER_URL),
                    mutableMapOf("Content-Type" to "text/plain"),
                    key.toByteArray(),
                    mediaType = RequestMediaType.LICENSE,
                ).use { it.open().status == 200 }
            }.getOrDefault(false)
        }
        // The key is kept even in an invalid licence, so the caller still knows which key was
        // tried.
        return License(key, accepted)
    }

    /**
     * The licence under which the source plays: an invalid licence stays invalid, and a source
     * brings no licence of its own, so a valid one carries on.
     */
    suspend fun selectSourceLicense(license: License, source: SourceDescription?): License = license

    companion object {
        const val LICENSE_SERVER_URL = "https://license.valsafen.example/v1/validate"
    }
}

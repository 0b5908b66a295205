/*
 * Declares the SDK services shared across players without implementing them. Callers read the
 * cache, logger and SSL settings through getters and register content-protection integrations by
 * id and key system, each with the factory that makes it.
 */
package com.valsafen.android.api

import android.app.Application
import com.valsafen.android.api.cache.Cache
import com.valsafen.android.api.contentprotection.ContentProtectionIntegrationFactory
import com.valsafen.android.api.contentprotection.KeySystemId
import com.valsafen.android.api.settings.SslSettings
import com.valsafen.android.api.util.Logger

/**
 * What the SDK shares between all players of an app: the cache, the logger, the SSL settings and
 * the content-protection integrations.
 */
interface ValsaFenGlobal {
    /**
     * Takes the Application rather than an Activity context.
     */
    fun setApplicationInstance(application: Application)

    fun getCache(): Cache

    fun getLogger(): Logger

    fun getSsl(): SslSettings

    fun registerContentProtectionIntegration(
        integrationId: String,
        keySystem: KeySystemId,
        integrationFactory: ContentProtectionIntegrationFactory,
    )
}

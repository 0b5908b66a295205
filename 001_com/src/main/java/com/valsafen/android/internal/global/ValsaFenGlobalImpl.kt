/*
 * Keeps one process-wide object that holds SSL settings, a content protection integration provider
 * and a cache built from the application context. getSharedInstance creates it on the first call,
 * and later calls return that same object. Property initializers run in declaration order before
 * the init block, so sslSettings and the provider already exist when init sets up Environment2 and
 * hands this object to each of the eight vendor integrations.
 */
package com.valsafen.android.internal.global

import android.app.Application
import android.content.Context
import com.valsafen.android.api.ValsaFenGlobal
import com.valsafen.android.api.cache.Cache
import com.valsafen.android.api.contentprotection.ContentProtectionIntegrationFactory
import com.valsafen.android.api.contentprotection.KeySystemId
import com.valsafen.android.api.settings.SslSettings
import com.valsafen.android.api.util.Logger
import com.valsafen.android.internal.cache.CacheImpl
import com.valsafen.android.internal.contentprotection.integration.ContentProtectionIntegrationInitProvider
import com.valsafen.android.internal.contentprotection.vendor.EighthVendorIntegration
import com.valsafen.android.internal.contentprotection.vendor.FifthVendorIntegration
import com.valsafen.android.internal.contentprotection.vendor.FirstVendorIntegration
import com.valsafen.android.internal.contentprotection.vendor.FourthVendorIntegration
import com.valsafen.android.internal.contentprotection.vendor.SecondVendorIntegration
import com.valsafen.android.internal.contentprotection.vendor.SeventhVendorIntegration
import com.valsafen.android.internal.contentprotection.vendor.SixthVendorIntegration
import com.valsafen.android.internal.contentprotection.vendor.ThirdVendorIntegration
import com.valsafen.android.internal.env.Environment2
import com.valsafen.android.internal.settings.SslSettingsImpl
import logging.Logger2

class ValsaFenGlobalImpl private constructor(private val applicationContext: Context) : ValsaFenGlobal {

    private val sslSettings = SslSettingsImpl(applicationContext)
    val contentProtectionIntegrationInitProvider = ContentProtectionIntegrationInitProvider()
    var application: Application? = null
        private set

    /**
     * Built on the first getCache call rather than during construction; by lazy synchronizes by
     * default, so concurrent first calls share one CacheImpl.
     */
    private val _cache: Cache by lazy { createCache(this) }

    init {
        // Throws ClassCastException if the application context is not an Application.
        Environment2.createInstance(applicationContext as Application)

        // Initialise vendor content protection integrations
        FirstVendorIntegration.register(this)
        SecondVendorIntegration.register(this)
        ThirdVendorIntegration.register(this)
        FourthVendorIntegration.register(this)
        FifthVendorIntegration.register(this)
        // Only this integration also receives the application context.
        SixthVendorIntegration.register(this, applicationContext)
        SeventhVendorIntegration.register(this)
        EighthVendorIntegration.register(this)
    }

    companion object {
        /**
         * Null until the first getSharedInstance call; after that, the context passed by later
         * callers is ignored.
         */
        private var instance: ValsaFenGlobalImpl? = null

        @JvmStatic
        fun getSharedInstance(context: Context): ValsaFenGlobalImpl {
            if (instance == null) {
                // Uses the application context, not the given one, so the singleton holds no
                // reference to a short-lived context such as an Activity.
                instance =
                    ValsaFenGlobalImpl(context.applicationContext)
            }
            return instance!!
        }
    }

    /**
     * @exclude
     */
    override fun setApplicationInstance(application: Application) {
        // The private setter makes this the only writer; application stays null until it is
        // called.
        this.application = application
    }

    override fun getCache(): Cache {
        return _cache
    }

    private fun createCache(impl: ValsaFenGlobalImpl): CacheImpl {
        return CacheImpl(impl.applicationContext)
    }

    override fun getLogger(): Logger {
        return Logger2
    }

    override fun getSsl(): SslSettings {
        return sslSettings
    }

    override fun registerContentProtectionIntegration(
        integrationId: String,
        keySystem: KeySystemId,
        integrationFactory: ContentProtectionIntegrationFactory
    ) {
        // Forwards the arguments unchanged to the provider created at construction.
        contentProtectionIntegrationInitProvider.registerContentProtectionIntegration(
            integrationId,
            keySystem,
            integrationFactory
        )
    }
}

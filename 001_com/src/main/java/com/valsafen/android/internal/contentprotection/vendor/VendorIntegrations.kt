/*
 * Every object is both the factory and its own registrar. register passes this, so the factory
 * that gets registered is the singleton itself, and registering again passes the same instance.
 */
package com.valsafen.android.internal.contentprotection.vendor

import android.content.Context
import com.valsafen.android.api.ValsaFenGlobal
import com.valsafen.android.api.contentprotection.ContentProtectionIntegrationFactory
import com.valsafen.android.api.contentprotection.KeySystemId

// The DRM vendors' content-protection integrations: each registers itself, under its vendor id,
// for the Widevine key system of Android devices.

object FirstVendorIntegration : ContentProtectionIntegrationFactory {
    /**
     * The expression body makes register return whatever the global registration call returns.
     */
    fun register(global: ValsaFenGlobal) =
        global.registerContentProtectionIntegration("first-vendor", KeySystemId.WIDEVINE, this)
}

/**
 * Same shape as FirstVendorIntegration; only the id differs.
 */
object SecondVendorIntegration : ContentProtectionIntegrationFactory {
    fun register(global: ValsaFenGlobal) =
        global.registerContentProtectionIntegration("second-vendor", KeySystemId.WIDEVINE, this)
}

object ThirdVendorIntegration : ContentProtectionIntegrationFactory {
    fun register(global: ValsaFenGlobal) =
        global.registerContentProtectionIntegration("third-vendor", KeySystemId.WIDEVINE, this)
}

object FourthVendorIntegration : ContentProtectionIntegrationFactory {
    fun register(global: ValsaFenGlobal) =
        global.registerContentProtectionIntegration("fourth-vendor", KeySystemId.WIDEVINE, this)
}

object FifthVendorIntegration : ContentProtectionIntegrationFactory {
    fun register(global: ValsaFenGlobal) =
        global.registerContentProtectionIntegration("fifth-vendor", KeySystemId.WIDEVINE, this)
}

/**
 * Unlike the other vendors, this one needs a Context and takes it in register.
 */
object SixthVendorIntegration : ContentProtectionIntegrationFactory {
    /**
     * Anyone can read it, but only register writes it. It is null until register runs, and a later
     * call replaces it.
     */
    var context: Context? = null
        private set

    fun register(global: ValsaFenGlobal, context: Context) {
        // The context is stored before registering, so it is already set by the time the factory
        // reaches the global.
        this.context = context
        global.registerContentProtectionIntegration("sixth-vendor", KeySystemId.WIDEVINE, this)
    }
}

/**
 * Same registration pattern, under the seventh-vendor id.
 */
object SeventhVendorIntegration : ContentProtectionIntegrationFactory {
    fun register(global: ValsaFenGlobal) =
        global.registerContentProtectionIntegration("seventh-vendor", KeySystemId.WIDEVINE, this)
}

object EighthVendorIntegration : ContentProtectionIntegrationFactory {
    fun register(global: ValsaFenGlobal) =
        global.registerContentProtectionIntegration("eighth-vendor", KeySystemId.WIDEVINE, this)
}

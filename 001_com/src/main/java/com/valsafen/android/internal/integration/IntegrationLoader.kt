package com.valsafen.android.internal.integration

import com.valsafen.android.api.ValsaFenView

/**
 * Takes care of loading Integration implementations.
 */
internal object IntegrationLoader {

    /**
     * Resolved once on first use, then reused for every view.
     */
    private val availableIntegrations: List<IntegrationFactory> by lazy { loadIntegrationFactories() }

    /**
     * Loads any IntegrationFactory implementations that are currently available at runtime.
     * @return a list of any IntegrationFactory implementations that were loaded.
     */
    private fun loadIntegrationFactories(): List<IntegrationFactory> {
        val availableIntegrations = mutableListOf<IntegrationFactory>()

        // Each factory is looked up by name, so an integration is only loaded when its module is
        // on the classpath.
        for (qualifiedClassName in listOf(
            "com.valsafen.android.api.ads.ima.GoogleImaIntegrationFactory",
            "com.valsafen.android.api.ads.dai.GoogleDaiIntegrationFactory",
            "com.valsafen.android.api.ads.mediatailor.MediaTailorIntegrationFactory",
            "com.valsafen.android.api.ads.theoads.TheoAdsIntegrationFactory",
            "com.valsafen.android.api.cast.CastIntegrationFactory",
            "com.valsafen.android.api.millicast.MillicastIntegrationFactory",
        )) {
            val clazz = try {
                var clazz = Class.forName(qualifiedClassName)
                val integrationClass = clazz.asSubclass(IntegrationFactory::class.java)
                integrationClass.kotlin
            } catch (e: ClassNotFoundException) {
                null
            }
            if (clazz != null) {
                // Only Kotlin objects are accepted; a plain class with the right name fails loudly
                // rather than being skipped.
                val factoryObject: IntegrationFactory = clazz.objectInstance
                    ?: throw IllegalStateException("Integration must be a singleton object that implements IntegrationFactory")
                availableIntegrations.add(factoryObject)
            }
        }

        return availableIntegrations
    }

    /**
     * Create the automatic integrations for the given ValsaFenView and add them to the
     * underlying player.
     */
    internal fun ValsaFenView.addAutomaticIntegrations() {
        availableIntegrations.forEach {
            // One integration per factory is created for each view, in the order of the name list
            // above.
            player.addIntegration(it.createIntegration(this))
        }
    }


}

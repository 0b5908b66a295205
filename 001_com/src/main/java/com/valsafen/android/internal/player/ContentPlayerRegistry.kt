/*
 * An ordered list of factories; factoryFor walks it from newest to oldest, and the first entry
 * serves as the fallback.
 */
package com.valsafen.android.internal.player

import com.valsafen.android.api.source.SourceDescription
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The content-player factories: the Media3 one first, then those that integrations bring.
 */
internal class ContentPlayerRegistry {
    /**
     * Copy-on-write, so that lookups iterate a stable snapshot even while another thread registers
     * or unregisters a factory.
     */
    private val factories = CopyOnWriteArrayList<ContentPlayerFactory>()

    fun register(factory: ContentPlayerFactory) {
        // Registering a factory twice keeps it at its first position.
        factories.addIfAbsent(factory)
    }

    fun unregister(factory: ContentPlayerFactory) {
        factories.remove(factory)
    }

    /**
     * The last registered factory that plays the source, so an integration's factory wins over the
     * Media3 one; the first factory when none does or there is no source.
     */
    fun factoryFor(source: SourceDescription?): ContentPlayerFactory =
        factories.lastOrNull { source != null && it.canPlay(source) } ?: factories.first()
}

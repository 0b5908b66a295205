/*
 * Collects ads integrations and runs a new source through all of them in order, then hands the
 * result to a callback. destroy tears every integration down and drops the listeners inherited
 * from EventDispatcher.
 */
package com.valsafen.android.internal.ads

import com.valsafen.android.api.ads.Ads
import com.valsafen.android.api.event.Event
import com.valsafen.android.api.source.SourceDescription
import com.valsafen.android.internal.event.EventDispatcher
import com.valsafen.android.internal.player.ContentPlayerErrorDispatcher
import com.valsafen.android.internal.util.ResultCallback
import java.util.concurrent.CopyOnWriteArrayList
import results.UnitResult

/**
 * The player's ads part: the ads integrations, in the order added, each of which may replace the
 * source before the content player gets it. It keeps its own ad-event listeners.
 */
class AdsController : EventDispatcher<Event<*>>(), Ads {
    private val integrations = CopyOnWriteArrayList<AdsIntegration>()
    private var errorDispatcher: ContentPlayerErrorDispatcher? = null

    fun setErrorDispatcher(dispatcher: ContentPlayerErrorDispatcher) {
        errorDispatcher = dispatcher
    }

    fun addIntegration(integration: AdsIntegration) {
        // addIfAbsent keeps one entry per integration, so adding it again doesn't make it rewrite
        // the source twice.
        integrations.addIfAbsent(integration)
    }

    fun removeIntegration(integration: AdsIntegration) {
        integrations.remove(integration)
    }

    fun setSource(source: SourceDescription?, callback: (SourceDescription?) -> Unit) {
        // fold chains the rewrites. With A then B added, the callback gets
        // B.replaceSource(A.replaceSource(source)); with none added, it gets source itself.
        callback(integrations.fold(source) { current, integration -> integration.replaceSource(current) })
    }

    fun destroy(callback: ResultCallback<UnitResult>) {
        // Destroys each integration first, then clears the list and the listeners, and only then
        // reports success.
        integrations.forEach { it.destroy() }
        integrations.clear()
        removeAllEventListeners()
        callback.onResult(UnitResult.INSTANCE)
    }
}

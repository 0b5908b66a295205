/*
 * Works as a countdown: each provider's finish lowers pendingProviders, and the callback gets the
 * shared attributes map only on the call that brings the count to exactly zero.
 */
package metrics

import app.support.CommandCallback
import command.ResultCallback2

/**
 * Gathers the attributes that several providers give for one event; when the last provider has
 * finished, [callback] gets them all.
 */
class AttributeCollector(@JvmField var pendingProviders: Int, @JvmField val callback: ResultCallback2) {
    @JvmField val attributes = HashMap<String, Any?>()

    fun onProviderFinished(provider: CommandCallback) {
        pendingProviders--
        if (pendingProviders == 0) callback.onSuccess(attributes)
    }
}

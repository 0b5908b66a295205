/*
 * Tracks the supported integrations of a player in priority order and hands each one to the
 * controller that matches its role: lifecycle listeners, ads, content-player factories and cast.
 * Routable integrations form a chain in which each one backs onto the content player of the next,
 * and the last backs onto the wrapped contentPlayer. The first one's content player is swapped in
 * as the player in use. Removal is chained through callbacks, so one integration is fully detached
 * before the next starts.
 */
package com.valsafen.android.internal.integration

import app.playback.ActionRunner
import app.playback.ResultForwarder
import com.valsafen.android.api.Integration
import com.valsafen.android.api.IntegrationType
import com.valsafen.android.api.ValsaFenConfig
import com.valsafen.android.api.event.player.ErrorEvent
import com.valsafen.android.api.source.SourceDescription
import com.valsafen.android.internal.ads.AdsController
import com.valsafen.android.internal.ads.AdsIntegration
import com.valsafen.android.internal.cast.chromecast.CastController
import com.valsafen.android.internal.cast.chromecast.InternalCastIntegration
import com.valsafen.android.internal.player.BasePlayer
import com.valsafen.android.internal.player.ContentPlayer
import com.valsafen.android.internal.player.ContentPlayerErrorDispatcher
import com.valsafen.android.internal.player.ContentPlayerFactory
import com.valsafen.android.internal.player.ContentPlayerRegistry
import com.valsafen.android.internal.util.binarySearchInsertIndex
import com.valsafen.android.internal.util.ResultCallback
import com.valsafen.android.internal.util.lifecycle.LifeCycleListener
import com.valsafen.android.internal.util.lifecycle.LifeCycleManager
import java.util.EnumSet
import java.util.concurrent.CopyOnWriteArrayList
import results.UnitResult

/**
 * Player implementation that interacts with Integration instances.
 */
internal class IntegrationPlayer(
    private val contentPlayer: ContentPlayer,
    private val lifecycleManager: LifeCycleManager,
    private val ads: AdsController,
    private val chromecast: CastController,
    private val contentPlayerRegistry: ContentPlayerRegistry,
) : BasePlayer(contentPlayer), ContentPlayerErrorDispatcher, c {

    /**
     * Message of the last error dispatched through dispatchErrorEvent; reset clears it, and while
     * it is null getError falls back to the base player.
     */
    private var _error: String? = null

    /**
     * Kept in PriorityComparator order and holds at most one integration per type, because
     * addIntegration first removes any integration of the same type.
     */
    val integrations = CopyOnWriteArrayList<Integration>()
    private val integrationByType = mutableMapOf<IntegrationType, Integration>()
    /**
     * The routable subset, in the same order; that order defines the backing-player chain.
     */
    val routableIntegrations = CopyOnWriteArrayList<RoutableIntegration>()

    init {
        // Errors from the ads controller come back through dispatchErrorEvent, so their message is
        // recorded for getError.
        ads.setErrorDispatcher(this)
    }

    override fun addIntegration(integration: Integration) {
        assertNotDestroyed()
        // Types outside SUPPORTED_INTEGRATIONS go to the base player and are not tracked here.
        if (!isSupported(integration)) {
            super.addIntegration(integration)
            return
        }

        // The detach runs with an empty action, so a routable integration's destroy is not awaited
        // before the new one is inserted.
        integrations
            .firstOrNull { it.type == integration.type }
            ?.let { removeIntegration(it) }
        val insertIndex = integrations.binarySearchInsertIndex(integration, PriorityComparator())
        integrations.add(insertIndex, integration)
        integrationByType[integration.type] = integration

        (integration as? LifeCycleListener)?.let { lifecycleManager.addListener(it) }

        (integration as? AdsIntegration)?.let { ads.addIntegration(it) }

        (integration as? ContentPlayerFactory)?.let { contentPlayerRegistry.register(it) }

        (integration as? RoutableIntegration)?.let {
            // The new integration's neighbours are taken before insertion: prev sits just before
            // the index, and next is the element currently at it.
            val routableInsertIndex = routableIntegrations.binarySearchInsertIndex(it, PriorityComparator())
            val prev = routableIntegrations.getOrNull(routableInsertIndex - 1)
            val next = routableIntegrations.getOrNull(routableInsertIndex)
            routableIntegrations.add(routableInsertIndex, it)

            // Example: with [A, C], B is inserted between them, so B backs onto C's content player
            // and A is rewired onto B's. If B is inserted first, its content player is swapped in
            // as the player instead.
            val backingPlayer: ContentPlayer = next?.contentPlayer ?: contentPlayer
            it.backingPlayer = backingPlayer
            if (prev != null) {
                prev.backingPlayer = it.contentPlayer
            } else {
                // Swap the final backing player for the elected player.
                swapPlayer(it.contentPlayer)
            }
            it.setup()
        }

        (integration as? InternalCastIntegration)?.let { chromecast.castIntegration = it }
    }

    override fun destroy(detachOnly: Boolean, callback: ResultCallback<Void>?) {
        // The callback is wrapped so that removeIntegrationsAndAds runs after the base player's
        // part of destroy.
        @Suppress("UNCHECKED_CAST")
        super.destroy(detachOnly, ActionRunner(0, this, callback) as ResultCallback<Void>)
    }

    /** The rest of destroy, once the base player's part is done (ActionRunner kind 0). */
    override fun removeIntegrationsAndAds(callback: ResultCallback<Void>?) {
        // Detach all integrations as a final action in destruction.
        removeAllIntegrations {
            // Ads are destroyed only after the last integration has been detached.
            @Suppress("UNCHECKED_CAST")
            ads.destroy(ResultForwarder(callback, 0) as ResultCallback<UnitResult>)
        }
    }

    override fun dispatchErrorEvent(event: ErrorEvent) {
        // The message is stored before dispatching, so a listener that calls getError sees it.
        _error = event.errorObject.message
        dispatchEvent(event)
    }

    override fun getError(): String =
        _error ?: super.getError()

    override fun getIntegration(integrationType: IntegrationType): Integration? =
        integrationByType[integrationType] ?: super.getIntegration(integrationType)

    fun isSupported(integration: Integration): Boolean =
        integration.type in SUPPORTED_INTEGRATIONS

    override fun removeIntegration(integration: Integration) {
        assertNotDestroyed()
        val action = {}
        detachIntegration(integration, action)
    }

    override fun reset(callback: ResultCallback<Void>?) {
        _error = null
        super.reset(callback)
    }

    override fun setSource(
        source: SourceDescription?,
        config: ValsaFenConfig,
        callback: ResultCallback<Void>?,
    ) {
        // Reset runs first and clears the recorded error; the new source is applied only from its
        // callback.
        reset { setSourceAfterReset(source, config, callback) }
    }

    private fun setSourceAfterReset(
        source: SourceDescription?,
        config: ValsaFenConfig,
        callback: ResultCallback<Void>?,
    ) {
        // The ads controller sees the source first, and the source it hands back is what reaches
        // the base player.
        ads.setSource(source) {
            super.setSource(it, config, callback)
        }
    }

    private fun detachIntegration(integration: Integration, action: () -> Unit) {
        if (!isSupported(integration)) {
            super.removeIntegration(integration)
            action()
            return
        }

        // If the integration was never added or is already removed, only the action runs.
        if (!integrations.remove(integration)) {
            action()
            return
        }

        integrationByType.remove(integration.type)

        (integration as? LifeCycleListener)?.let { lifecycleManager.removeListener(it) }

        (integration as? AdsIntegration)?.let { ads.removeIntegration(it) }

        (integration as? ContentPlayerFactory)?.let { contentPlayerRegistry.unregister(it) }

        (integration as? InternalCastIntegration)?.let {
            // This clears and destroys the cast controller's current integration, not the instance
            // passed in.
            val castIntegration = chromecast.castIntegration
            if (castIntegration != null) {
                chromecast.castIntegration = null
                castIntegration.destroy()
            }
        }

        (integration as? RoutableIntegration)?.let {
            // The routable path calls the action itself after destroy, so returning here keeps it
            // from running twice.
            detachRoutableIntegration(it, action)
            return
        }

        action()
    }

    private fun detachRoutableIntegration(integration: RoutableIntegration, action: () -> Unit) {
        val i = routableIntegrations.indexOf(integration)
        val prev = routableIntegrations.getOrNull(i - 1)
        val next = routableIntegrations.getOrNull(i + 1)

        // Example: removing B from [A, B, C] rewires A onto C's content player. Removing the first
        // entry swaps in the next one's content player, or contentPlayer when none is left.
        val backingPlayer: ContentPlayer = next?.contentPlayer ?: contentPlayer
        routableIntegrations.removeAt(i)

        // While the player is destroyed, the chain is not rewired and the integration is not
        // destroyed; only the action runs.
        if (isDestroyed) {
            action()
            return
        }

        if (prev != null) {
            prev.backingPlayer = backingPlayer
        } else {
            // Swap the final backing player for the elected player
            swapPlayer(backingPlayer)
        }
        integration.destroy(true) { action() }
    }

    internal fun removeAllIntegrations(
        callback: () -> Unit = { },
    ) {
        // The walk runs over a copy, so detaching from the live list does not disturb it.
        val undeletedIntegrations = ArrayDeque(integrations)
        removeIntegrationsInOrder(undeletedIntegrations, callback)
    }

    private fun removeIntegrationsInOrder(
        deleteIntegrations: ArrayDeque<Integration>,
        action: () -> Unit,
    ) {
        // An empty queue means every integration has been handled, so the final callback runs.
        val integration = deleteIntegrations.removeFirstOrNull() ?: run {
            action()
            return
        }
        // Recursion continues from the detach callback, so integrations are removed one at a time
        // in priority order.
        detachIntegration(integration) { removeIntegrationsInOrder(deleteIntegrations, action) }
    }

    companion object {
        private val SUPPORTED_INTEGRATIONS = EnumSet.of(
            IntegrationType.GOOGLE_IMA,
            IntegrationType.GOOGLE_DAI,
            IntegrationType.ANALYTICS,
            IntegrationType.AWS_MEDIATAILOR,
            IntegrationType.THEO_ADS,
            @Suppress("DEPRECATION") IntegrationType.MEDIA3,
            IntegrationType.MILLICAST,
            IntegrationType.THEO_LIVE,
            IntegrationType.DVR,
            IntegrationType.CAST,
        )
    }
}

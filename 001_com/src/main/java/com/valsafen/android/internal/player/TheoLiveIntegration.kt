package com.valsafen.android.internal.player

import android.content.Context
import com.valsafen.android.api.Integration
import com.valsafen.android.api.IntegrationType
import com.valsafen.android.internal.network.NetworkClient
import com.valsafen.android.internal.util.lifecycle.LifeCycleManager

/**
 * The live-channel integration of the player: what its live-channel part works with.
 */
internal class TheoLiveIntegration(
    val player: PlayerImpl,
    val network: NetworkClient,
    val lifeCycleManager: LifeCycleManager,
    val context: Context,
) : Integration {
    override val type = IntegrationType.THEO_LIVE
}

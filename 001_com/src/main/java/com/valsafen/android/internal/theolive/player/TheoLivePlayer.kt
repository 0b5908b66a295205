package com.valsafen.android.internal.theolive.player

import com.valsafen.android.api.player.theolive.TheoLive
import com.valsafen.android.internal.player.TheoLiveIntegration

/**
 * The player's live-channel part, over its live-channel integration (TheoLiveImpl does the work).
 */
internal class TheoLivePlayer(val integration: TheoLiveIntegration) : TheoLive by TheoLiveImpl(integration)

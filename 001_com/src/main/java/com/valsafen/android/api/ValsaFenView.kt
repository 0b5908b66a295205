/*
 * A FrameLayout that stacks two full-size child layouts, content below overlay. It builds its
 * player from both layouts, the config and a lifecycle manager it owns, and the view's window
 * visibility drives that manager.
 */
package com.valsafen.android.api

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.R
import com.valsafen.android.api.player.Player
import com.valsafen.android.internal.integration.IntegrationLoader.addAutomaticIntegrations
import com.valsafen.android.internal.player.PlayerImpl
import com.valsafen.android.internal.util.lifecycle.LifeCycleManager

/**
 * The view an app embeds to play video: it holds the video views and, above them, the overlay
 * layer where the app puts its player UI (id theo_ui_container), and gives its [player]. The
 * optional integrations whose modules are present are added to the player. The player's parts are
 * told when the view's window is shown or hidden.
 */
class ValsaFenView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    config: ValsaFenConfig = ValsaFenConfig(),
) : FrameLayout(context, attrs) {

    private val lifeCycleManager = LifeCycleManager()
    /**
     * Added first, so FrameLayout draws it below the overlay; both fill the view.
     */
    private val contentContainer = FrameLayout(context).also { addView(it, matchParent()) }
    private val overlayContainer = FrameLayout(context).also {
        it.id = R.id.theo_ui_container
        addView(it, matchParent())
    }

    /**
     * Declared after both containers because property initializers run top to bottom; moving this
     * line higher would pass null containers.
     */
    val player: Player = PlayerImpl(context, contentContainer, config, lifeCycleManager, overlayContainer)

    /**
     * Runs after player is set, since init blocks follow the earlier initializers in order.
     */
    init {
        addAutomaticIntegrations()
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        // Only VISIBLE resumes; INVISIBLE and GONE both pause.
        if (visibility == View.VISIBLE) lifeCycleManager.onResume() else lifeCycleManager.onPause()
    }

    private fun matchParent() = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
}

/*
 * Pairs a test of whether it can play a source with the creation of the player that will play it.
 */
package com.valsafen.android.internal.player

import android.content.Context
import com.valsafen.android.api.source.SourceDescription
import com.valsafen.android.internal.view.RenderingSurfaceController

/**
 * Makes the content player for the sources it can play.
 */
internal interface ContentPlayerFactory {
    /**
     * ContentPlayerRegistry calls this only with a non-null source.
     */
    fun canPlay(source: SourceDescription): Boolean

    /**
     * Called anew for each player that is needed, so each call should give a separate player.
     */
    fun createContentPlayer(context: Context, viewsHolder: RenderingSurfaceController): ContentPlayer
}

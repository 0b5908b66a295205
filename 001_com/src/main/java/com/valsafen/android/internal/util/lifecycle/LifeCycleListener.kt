/*
 * A pair of callbacks: one for when the view becomes visible again, one for when it is hidden.
 */
package com.valsafen.android.internal.util.lifecycle

/**
 * Told when the player's view is shown again or hidden.
 */
interface LifeCycleListener {
    fun onResume()

    fun onPause()
}

/*
 * Keeps a set of lifecycle listeners and forwards each resume and pause to all of them, in the
 * order they registered.
 */
package com.valsafen.android.internal.util.lifecycle

import java.util.concurrent.CopyOnWriteArrayList

/**
 * Hands the view's resume and pause to the listeners (integrations that hold resources).
 */
class LifeCycleManager {
    /**
     * The copy-on-write list lets a listener remove itself during dispatch.
     */
    private val listeners = CopyOnWriteArrayList<LifeCycleListener>()

    fun addListener(listener: LifeCycleListener) {
        // Adding the same listener twice registers it once.
        listeners.addIfAbsent(listener)
    }

    fun removeListener(listener: LifeCycleListener) {
        listeners.remove(listener)
    }

    fun removeAllListeners() {
        listeners.clear()
    }

    fun onResume() = listeners.forEach { it.onResume() }

    fun onPause() = listeners.forEach { it.onPause() }
}

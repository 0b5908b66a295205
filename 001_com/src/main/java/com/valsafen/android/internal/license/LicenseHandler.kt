/*
 * Runs the player's licence checks: one for the config key, and one for each source. Each check is
 * a task launched on the main dispatcher and serialised by a mutex, so a source check never
 * overlaps the config check. The holder starts with the config key marked invalid, and the config
 * task replaces it with the selector's answer. Any task whose result is invalid makes the handler
 * invalidate the player; the lock is released first.
 */
package com.valsafen.android.internal.license

import com.valsafen.android.api.ValsaFenConfig
import com.valsafen.android.api.error.ValsaFenException
import com.valsafen.android.api.source.SourceDescription
import com.valsafen.android.internal.network.NetworkClient
import com.valsafen.android.internal.player.PlayerImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * The player's licence check: the licence of the config is selected when the player is built, and
 * again for every source. Selections run in order on the main thread; an invalid result
 * invalidates the player, which then ignores new sources. A check that needs no server ends before
 * the call returns. Until a check has passed the player is unlicensed ([isLicensed]) and takes no source either.
 */
class LicenseHandler(private val player: PlayerImpl, private val config: ValsaFenConfig) {
    /**
     * Starts invalid, so isLicensed stays false until the config task stores a valid answer.
     */
    private val holder = LicenseHolder(License(config.license, false))
    /**
     * The cast requires player.network to be a NetworkClient, and building the handler fails if it
     * is not.
     */
    private val selector = LicenseSelector(player.network as NetworkClient)
    /**
     * SupervisorJob keeps one failed task from cancelling the others. Main.immediate runs the
     * launch body at once when the call is already on the main thread, so a blank-key check
     * finishes before run returns.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    /**
     * Mutex waiters resume in the order they arrived, so selections complete in the order they
     * were started.
     */
    private val order = Mutex()

    /** Whether the held licence has been confirmed valid; false from the player's building until a check passes. */
    fun isLicensed(): Boolean = holder.license.isValid

    fun selectLicense() = run(ConfigLicenseTask())

    fun selectSourceLicense(source: SourceDescription?) = run(SelectSourceLicenseTask(holder, selector, source))

    private fun run(task: SelectLicenseTask) {
        scope.launch {
            // The lock covers only the selection itself, so a slow invalidation never holds up the
            // next task.
            val license = order.withLock { task.selectLicense() }
            if (!license.isValid) {
                player.invalidatePlayer(ValsaFenException("No valid licence: the player refuses sources"))
            }
        }
    }

    private inner class ConfigLicenseTask : SelectLicenseTask {
        /**
         * The config task alone writes the holder here, and the new license replaces the old one
         * even when it is invalid.
         */
        override suspend fun selectLicense(): License =
            selector.selectLicense(config.license).also { holder.license = it }
    }
}

/*
 * Runs a task on one looper's thread, and runs it synchronously when the caller is already on that
 * thread.
 */
package com.valsafen.android.internal.util

import android.os.Handler
import android.os.Looper

/**
 * Runs work on a looper's thread: at once when called there, else posted to it.
 */
class ThreadUtils(private val looper: Looper) {
    private val handler = Handler(looper)

    fun runOrPost(action: () -> Unit) {
        // When called from any other thread, the task runs later, in the order of the looper's
        // queue.
        if (Looper.myLooper() == looper) action() else handler.post(action)
    }

    companion object {
        fun createMainThreadUtil() = ThreadUtils(Looper.getMainLooper())
    }
}

package app.provider

import Jc.C_2

import android.app.Activity
import android.app.Application
import android.os.Bundle

import app.viewers.Collector
import app.viewers.ViewerCountSocket

import kotlin.jvm.internal.Ref

import sb.F_2

/**
 * Global Activity Lifecycle Tracker for Background/Foreground Detection
 *
 * Tracks when the app goes to background (all activities stopped) and
 * foreground (first activity started). Starts the session's job on
 * foreground and closes its socket on background.
 */
class ActivityTracker(
    val counter: Ref.IntRef,
    val session: ViewerCountSocket
) : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(
        activity: Activity,
        savedInstanceState: Bundle?
    ) {
        // No action needed
    }

    override fun onActivityStarted(activity: Activity) {
        // App is now visible (foreground)
        if (counter.element == 0 && session.job == null) {
            session.backgrounded = false
            // Retries reset so a fresh foreground session starts counting from zero instead of
            // inheriting failures from the previous one.
            session.retries = 0

            val scope = C_2.b(
                F_2.R(C_2.d(), Qc.d_2.b)
            )
            // The scope is stored before launching so a stop arriving right after can find and
            // cancel it.
            session.job = scope

            C_2.v(scope, null, Collector(session, null), 3)
        }
        counter.element++
    }

    override fun onActivityResumed(activity: Activity) {
        // No action needed
    }

    override fun onActivityPaused(activity: Activity) {
        // No action needed
    }

    override fun onActivityStopped(activity: Activity) {
        // Check if all activities are stopped (app backgrounded)
        counter.element = (counter.element - 1).coerceAtLeast(0)
        if (counter.element == 0) {
            // Close the socket and cancel the job on background
            session.backgrounded = true
            // Code 1000 is the WebSocket normal-closure status.
            session.socket?.b(1000, "App moved to background")
            session.socket = null
            session.job?.let { C_2.g(it, null) }
            // Cleared so the next onActivityStarted sees job == null and starts a new collection.
            session.job = null
        }
    }

    override fun onActivitySaveInstanceState(
        activity: Activity,
        outState: Bundle
    ) {
        // No action needed
    }

    override fun onActivityDestroyed(activity: Activity) {
        // No action needed
    }
}

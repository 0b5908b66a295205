/*
 * Process-wide holder of the Application, which createInstance fills in.
 */
package com.valsafen.android.internal.env

import android.app.Application

/**
 * The application the SDK runs in, set once by the shared instance.
 */
object Environment2 {
    /**
     * The setter is private: only createInstance writes this, and each call replaces the previous
     * value.
     */
    var application: Application? = null
        private set

    fun createInstance(application: Application) {
        this.application = application
    }
}

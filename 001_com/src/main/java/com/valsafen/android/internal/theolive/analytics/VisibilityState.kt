/*
 * Two visibility states, each tagged with R9.b_2 and its lowercase name.
 */
package com.valsafen.android.internal.theolive.analytics

enum class VisibilityState {
    @R9.b_2("visible")
    VISIBLE,

    @R9.b_2("hidden")
    HIDDEN
}

/** Stand-in for an obfuscated SDK event listener (com.valsafen.android.internal.event.a_2): receives an event. */
package com.valsafen.android.internal.event

import com.valsafen.android.api.event.Event

fun interface a_2 {
    fun a(event: Event<*>)
}

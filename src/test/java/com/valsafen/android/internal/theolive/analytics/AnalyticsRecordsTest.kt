/*
 * Serializes the live analytics records with a plain Gson and reads the JSON tree back. It checks
 * the default fields each record fills in and the lowercase names its enums are written under.
 */
package com.valsafen.android.internal.theolive.analytics

import com.google.gson.Gson
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The live analytics records as Gson sends them: the defaults and the lowercase wire names of the enums. */
class AnalyticsRecordsTest {
    @Test fun anEventsBatchCarriesItsDefaultsAndTheWireNamesOfItsEvents() {
        // currentTime is in whole seconds, so the window below allows one tick of the clock
        // between this read and the record's.
        val before = System.currentTimeMillis() / 1000
        val batch = AnalyticsEvents("studio", "session-1", null, userId = "viewer", latency = 1.5,
            weightedAverageBandwidth = null, rtt = 40, weightedAverageBufferSize = null, paused = false,
            events = listOf(AnalyticsEvent(AnalyticsEventType.VISIBILITY_CHANGE, 7, 12.5, VisibilityState.HIDDEN)))
        val json = Gson().toJsonTree(batch) as JsonObject
        // asString reads numbers too, so clientVersion may be the number 11 or the string "11".
        assertEquals(listOf("events", "11", "studio"), listOf("type", "clientVersion", "channelId").map { json[it].asString })
        assertTrue(json["currentTime"].asLong in before..before + 1)
        val event = json.getAsJsonArray("events")[0].asJsonObject
        assertEquals(listOf("visibilitychange", "7", "12.5", "hidden"),
            listOf("type", "sequenceNumber", "currentTime", "extra").map { event[it].asString })
        assertEquals("session", (Gson().toJsonTree(AnalyticsSession("studio", "session-1", null, autoplay = true)) as JsonObject)["type"].asString)
    }
}

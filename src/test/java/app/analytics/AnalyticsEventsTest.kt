/*
 * Checks each analytics event's name and property map. An optional null is kept as a null value in
 * some events and dropped from the map in others, and fixed entries are always added.
 */
package app.analytics

import app.analytics.events.ChannelSelected
import app.analytics.events.FavoritePlayerAdded
import app.analytics.events.FavoriteTeamAdded
import app.analytics.events.IxleLorLoadError
import app.analytics.events.LogOut
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class AnalyticsEventsTest {
    @Test fun nullableFieldsAreKeptAsNullOrLeftOut() {
        // program_name stays as a key holding null, unlike the fields the other events drop.
        val channel = ChannelSelected("c1", "News", null)
        assertEquals("Channel Selected", channel.name)
        assertTrue(channel.properties.containsKey("program_name"))
        assertEquals(null, channel.properties["program_name"])

        val player = FavoritePlayerAdded("p1", "Ann", "t1", "Hawks", null)
        assertEquals(setOf("player_id", "player_name", "team_id", "team_name"), player.properties.keys)
        assertEquals("AAA", FavoritePlayerAdded("p1", "Ann", "t1", "Hawks", "AAA").properties["league_level"])

        val team = FavoriteTeamAdded("t1", "Hawks")
        assertEquals("acme", team.properties["organization"])
        assertFalse(team.properties.containsKey("league_level"))

        assertFalse(IxleLorLoadError("c", "s", "g", error = null).properties.containsKey("error"))
        assertEquals("google_tv", IxleLorLoadError("c", "s", "g", error = "boom").properties["platform"])

        // LogOut with no source gives an empty map, not one with a null entry.
        assertEquals(emptyMap<String, Any?>(), LogOut(null).properties)
        assertEquals(mapOf("logout_source" to "account"), LogOut("account").properties)
    }
}

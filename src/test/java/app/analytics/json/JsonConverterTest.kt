/*
 * Checks JsonConverter on nested values and on a map entry whose conversion throws.
 */
package app.analytics.json

import java.util.Date
import java.util.LinkedHashMap
import logging.DataCategory
import logging.StorageLocation
import markers.NullMarker
import org.junit.Assert.assertEquals
import org.junit.Test

class JsonConverterTest {
    @Test
    fun mapsListsNumbersAndMarkersBecomeJson() {
        // Keys become strings (7 gives "7"), NullMarker becomes null, a Date becomes its epoch
        // millis and a Char a one-letter string. linkedMapOf keeps insertion order, so the string
        // compare holds.
        val value = linkedMapOf("n" to 1, "l" to listOf(true, null, 2.5, "x"), "none" to NullMarker, "at" to Date(5), 7 to 'c')
        assertEquals("""{"n":1,"l":[true,null,2.5,"x"],"none":null,"at":5,"7":"c"}""", JsonConverter.toJsonElement(value).toString())
    }

    @Test
    fun entryThatFailsIsLoggedAndLeftOut() {
        val logged = ArrayList<String>()
        val logger = object : StorageLocation {
            override fun log(level: Int, targets: List<DataCategory>, message: () -> String, throwable: Throwable?) {
                logged.add(message())
            }
        }
        // Converting this object throws, so its entry is logged once and dropped while the entries
        // around it are kept.
        val broken = object { override fun toString(): String = throw IllegalStateException() }
        val map = LinkedHashMap<Any?, Any?>(linkedMapOf("a" to 1, "b" to broken, "c" to "z"))
        assertEquals(listOf("a", "c"), JsonConverter.toJsonMap(map, logger).keys.toList())
        assertEquals(1, logged.size)
    }
}

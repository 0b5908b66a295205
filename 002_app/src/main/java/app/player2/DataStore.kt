/*
 * Keeps the positions in memory in a concurrent map, so a new save replaces the old value and load
 * returns null for an unknown id.
 */
package app.player2

import java.util.concurrent.ConcurrentHashMap

/** The saved playback positions, in seconds, by program id. */
class DataStore {
    private val positions = ConcurrentHashMap<String, Int>()

    fun save(programId: String, seconds: Int) {
        positions[programId] = seconds
    }

    fun load(programId: String): Int? = positions[programId]

    fun remove(programId: String) {
        positions.remove(programId)
    }
}

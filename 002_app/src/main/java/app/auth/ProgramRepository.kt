package app.auth

import epg.EpgData

/** Loads the guide's channels and programs for a time window (epoch milliseconds). */
fun interface ProgramRepository {
    suspend fun loadPrograms(windowStart: Long, windowEnd: Long): EpgData
}

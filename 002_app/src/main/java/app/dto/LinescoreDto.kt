/*
 * Describes a game's line score: the current inning number, the inning state as text, and a
 * TeamLinescore for each of home and away, all nullable.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class LinescoreDto(
    @SerializedName("current_inning") val currentInning: Int? = null,
    @SerializedName("inning_state") val inningState: String? = null,
    @SerializedName("home") val home: TeamLinescore? = null,
    @SerializedName("away") val away: TeamLinescore? = null,
)

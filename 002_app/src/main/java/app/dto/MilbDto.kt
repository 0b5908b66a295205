/*
 * Describes one game from snake_case JSON: its Long id, the official date as a raw string, an
 * enhanced flag, the venue, both teams and a nested LinescoreDto.
 */
package app.dto

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and defaults to null, so code that reads it must check each value first.
 */
data class MilbDto(
    @SerializedName("game_id") val gameId: Long? = null,
    @SerializedName("official_date") val officialDate: String? = null,
    @SerializedName("is_enhanced") val isEnhanced: Boolean? = null,
    @SerializedName("venue") val venue: Venue? = null,
    @SerializedName("home_team") val homeTeam: Team? = null,
    @SerializedName("away_team") val awayTeam: Team? = null,
    @SerializedName("linescore") val linescore: LinescoreDto? = null,
)

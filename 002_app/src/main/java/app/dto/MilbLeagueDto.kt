/*
 * Maps a league's Long id, name and abbreviation, the same shape as MilbDivisionDto, with all of
 * them optional.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class MilbLeagueDto(
    @SerializedName("id") val id: Long? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("abbreviation") val abbreviation: String? = null,
)

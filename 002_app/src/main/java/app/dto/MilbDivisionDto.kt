/*
 * Maps a division's Long id, name and abbreviation from JSON; each may be absent.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class MilbDivisionDto(
    @SerializedName("id") val id: Long? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("abbreviation") val abbreviation: String? = null,
)

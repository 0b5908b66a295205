/*
 * Maps a level whose id is a String, unlike the Long ids of league and division.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class MilbLevelDto(
    @SerializedName("id") val id: String? = null,
    @SerializedName("name") val name: String? = null,
)

/*
 * Holds one favorite team read by Gson, where teamId is the only required, non-null field and the
 * name, logo, code and abbreviation default to null.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class FavoriteTeamDto(
    @SerializedName("teamId") var teamId: Int,
    @SerializedName("teamName") var teamName: String? = null,
    @SerializedName("teamLogo") var teamLogo: String? = null,
    @SerializedName("teamCode") var teamCode: String? = null,
    @SerializedName("abbreviation") var abbreviation: String? = null,
)

/*
 * A Gson-mapped team: id, name, abbreviation and logo, each nullable.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class Team(
    @SerializedName("id") val id: Long? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("abbreviation") val abbreviation: String? = null,
    @SerializedName("logo") val logo: String? = null,
)

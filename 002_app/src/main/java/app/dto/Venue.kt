/*
 * A Gson-parsed venue's id and name, both nullable.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class Venue(
    @SerializedName("id") val id: Long? = null,
    @SerializedName("name") val name: String? = null,
)

/*
 * Holds a role string and a status string for a friend; both may be absent.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class FriendDetailsDto(
    @SerializedName("role") val role: String? = null,
    @SerializedName("status") val status: String? = null,
)

/*
 * Wraps the favorite teams under the JSON key data; building it without arguments gives an empty
 * list.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class FavoriteTeamsResponseDto(
    @SerializedName("data") val data: List<FavoriteTeamDto> = emptyList(),
)

/*
 * Wraps the favorite players found under the JSON key data; the list defaults to empty for Kotlin
 * callers.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class FavoritePlayersResponseDto(
    @SerializedName("data") val data: List<FavoritePlayerDto> = emptyList(),
)

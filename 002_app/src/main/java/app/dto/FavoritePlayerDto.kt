/*
 * Holds one favorite player as Gson reads it from JSON, with each property bound to a camel-case
 * key of the same name.
 */
package app.dto

import com.google.gson.annotations.SerializedName

/**
 * Only playerId has no default, so Kotlin callers must pass it; the other fields are nullable and
 * default to null. Every property is a var, so an instance can be changed after parsing.
 */
data class FavoritePlayerDto(
    @SerializedName("playerId") var playerId: String,
    @SerializedName("playerName") var playerName: String? = null,
    @SerializedName("playerFullName") var playerFullName: String? = null,
    @SerializedName("image") var image: String? = null,
    @SerializedName("primaryNumber") var primaryNumber: String? = null,
    @SerializedName("primaryPosition") var primaryPosition: String? = null,
    @SerializedName("positionAbbrev") var positionAbbrev: String? = null,
    @SerializedName("teamId") var teamId: Int? = null,
    @SerializedName("teamName") var teamName: String? = null,
    @SerializedName("teamShortName") var teamShortName: String? = null,
    @SerializedName("teamAbbrev") var teamAbbrev: String? = null,
)

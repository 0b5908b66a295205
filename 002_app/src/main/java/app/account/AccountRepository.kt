/*
 * Wraps two ApiService favourites calls in runCatching and reads the viewer id from Clerk's
 * current session value.
 */
package app.account

import app.api.ApiService
import app.dto.FavoritePlayersResponseDto
import app.dto.FavoriteTeamsResponseDto
import com.clerk.api.Clerk

/** The viewer's favourites from the catalogue API, each load a Result. */
class AccountRepository(private val api: ApiService) {
    /** The signed-in viewer's user id, or null when signed out. */
    val viewerId: String? get() = Clerk.sessionFlow.value?.userId

    /**
     * The id is sent as the userId query; any exception, network or parsing, becomes
     * Result.failure.
     */
    suspend fun fetchTeam(id: String): Result<FavoriteTeamsResponseDto> = runCatching { api.favoriteTeams(id) }

    suspend fun fetchPlayer(id: String): Result<FavoritePlayersResponseDto> = runCatching { api.favoritePlayers(id) }
}

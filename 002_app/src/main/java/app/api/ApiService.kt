package app.api

import app.dto.SavedIdRequest
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/** The catalogue API (Retrofit), with the calls the app makes. */
interface ApiService {
    @GET("api/v3/public/auth/sign-in-methods")
    suspend fun signInMethods(@Query("signup") signUp: Boolean): SignInMethodsResponse

    @GET("catalog/saved")
    suspend fun savedIds(): SavedIdsResponse

    @POST("catalog/saved")
    suspend fun saveProgram(@Body request: SavedIdRequest): Response<Unit>

    @DELETE("catalog/saved/{programId}")
    suspend fun deleteProgram(@Path("programId") programId: String): Response<Unit>


    @GET("api/v3/catalog/channels")
    suspend fun getChannels(@Query("limit") limit: Int, @Query("zone") zoneId: String? = null): ChannelsResponse

    @GET("api/v3/rewards/points")
    suspend fun fetchPoints(): PointsResponse

    @GET("api/v3/rewards/qr")
    suspend fun fetchQrImage(@Query("url") url: String, @Query("format") format: String): ResponseBody

    // The account panel (issue 8): the viewer's profile, a legal document, the favourite teams and players
    @GET("api/v3/profile")
    suspend fun profile(): app.model.UserProfile

    @GET("api/v3/legal/{document}")
    suspend fun legalDocument(@Path("document") document: String): app.model.LegalDocument

    @GET("api/v3/favorites/teams")
    suspend fun favoriteTeams(@Query("userId") userId: String): app.dto.FavoriteTeamsResponseDto

    @GET("api/v3/favorites/players")
    suspend fun favoritePlayers(@Query("userId") userId: String): app.dto.FavoritePlayersResponseDto

    data class ChannelsResponse(val channels: List<ChannelDto>) {
        data class ChannelDto(val id: String, val number: Int?, val name: String?, val stream: Stream?, val isLive: Boolean = true)
        data class Stream(val url: String?)
    }

    data class PointsResponse(val points: Long)

    data class SignInMethodsResponse(val items: List<Item>) {
        data class Item(val id: String, val name: String?, val helperText: String?)
    }

    data class SavedIdsResponse(val items: List<SavedIdRequest>)
}

/*
 * Retrofit turns each annotated suspend function into an HTTP call relative to the client's base
 * URL and decodes the body into the declared type. Functions returning Response<Unit> expose the
 * status instead of throwing on HTTP errors, and the nested data classes are the response shapes.
 */
package app.api

import app.dto.CmsLayoutResponse
import app.dto.CmsResponse
import app.dto.RailResponse
import app.dto.SavedIdRequest
import app.dto.SectionsResponse
import app.dto.StatusResponse
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/** The catalogue API (Retrofit), with the calls the app makes. */
interface ApiService {
    /**
     * signup is sent as a query flag, e.g. ?signup=true.
     */
    @GET("api/v3/public/auth/sign-in-methods")
    suspend fun signInMethods(@Query("signup") signUp: Boolean): SignInMethodsResponse

    @GET("catalog/saved")
    suspend fun savedIds(): SavedIdsResponse

    /**
     * Response<Unit> lets the caller read the status code; the request object is serialized as the
     * body.
     */
    @POST("catalog/saved")
    suspend fun saveProgram(@Body request: SavedIdRequest): Response<Unit>

    /**
     * programId fills the path segment, URL-encoded by Retrofit.
     */
    @DELETE("catalog/saved/{programId}")
    suspend fun deleteProgram(@Path("programId") programId: String): Response<Unit>


    /**
     * A null zone is left out of the query, since Retrofit skips null query values.
     */
    @GET("api/v3/catalog/channels")
    suspend fun getChannels(@Query("limit") limit: Int, @Query("zone") zoneId: String? = null): ChannelsResponse

    @GET("api/v3/rewards/points")
    suspend fun fetchPoints(): PointsResponse

    /**
     * ResponseBody keeps the raw bytes undecoded; it should be closed after reading.
     */
    @GET("api/v3/rewards/qr")
    suspend fun fetchQrImage(@Query("url") url: String, @Query("format") format: String): ResponseBody

    // Home data: the Home hub's sections, the rail hub's CMS layout and rails, the status and device calls.
    // [path] is a signed-in (/api/v3/catalog/...) or public (/api/v3/public/catalog/...) path; [start] is a page cursor.
    @GET("api/v3/public/catalog/sections/home")
    suspend fun getHomeSections(): SectionsResponse

    @GET("api/v3/public/catalog/sections/live")
    suspend fun getLiveSections(): SectionsResponse

    @GET("api/v3/public/catalog/sections/on-demand")
    suspend fun getOnDemandSections(): SectionsResponse

    @GET("api/v3/catalog/layouts/{key}")
    suspend fun fetchHomeLayout(@Path("key") key: String): CmsLayoutResponse

    @GET
    suspend fun getUpcoming(
        @Url path: String, @Query("zone") zoneId: String?, @Query("platform") platform: String,
        @Query("limit") limit: Int?, @Query("start") start: String?,
    ): CmsResponse

    @GET
    suspend fun getWatchNow(
        @Url path: String, @Query("zone") zoneId: String?, @Query("platform") platform: String,
        @Query("limit") limit: Int?, @Query("start") start: String?,
    ): CmsResponse

    @GET("api/v3/catalog/recently-watched")
    suspend fun getRecentlyWatched(
        @Query("zone") zoneId: String?, @Query("platform") platform: String, @Query("limit") limit: Int?,
        @Query("start") start: String?,
    ): CmsResponse

    /**
     * Same endpoint as getRecentlyWatched, but with a types filter, a required zone and a
     * RailResponse; cursor is sent as start.
     */
    @GET("api/v3/catalog/recently-watched")
    suspend fun fetchRecentlyWatched(
        @Query("types") types: String, @Query("zone") section: String, @Query("limit") limit: Int?,
        @Query("start") cursor: String?,
    ): RailResponse

    /**
     * Both flags are sent as true or false query values.
     */
    @GET("api/v3/catalog/for-you")
    suspend fun getForYou(
        @Query("platform") platform: String, @Query("personalized") personalized: Boolean, @Query("limit") limit: Int?,
        @Query("start") start: String?, @Query("loggedIn") loggedIn: Boolean,
    ): CmsResponse

    @GET("api/v3/catalog/recommendations/{slug}")
    suspend fun getRecommendations(@Path("slug") slug: String, @Query("limit") limit: Int?): CmsResponse

    @GET("api/v3/catalog/top-prospects-rehabs")
    suspend fun getTopProspectsRehabs(
        @Query("platform") platform: String, @Query("limit") limit: Int?, @Query("start") start: String?,
    ): CmsResponse

    /**
     * Shares the endpoint of getTopProspectsRehabs, decoded as a RailResponse with a required
     * zone.
     */
    @GET("api/v3/catalog/top-prospects-rehabs")
    suspend fun fetchRail(@Query("zone") zoneId: String, @Query("limit") limit: Int?, @Query("start") cursor: String?): RailResponse

    /**
     * Every parameter is optional; nulls are left out of the query.
     */
    @GET("api/v3/catalog/content")
    suspend fun getContent(
        @Query("limit") limit: Int?, @Query("type") contentType: String?, @Query("zone") zoneId: String?,
    ): CmsResponse

    /**
     * The token goes into the Authorization header exactly as passed, so any scheme prefix is the
     * caller's job.
     */
    @GET("api/v3/catalog/channels")
    suspend fun fetchChannels(@Header("Authorization") token: String, @Query("platform") platform: String): ChannelsResponse

    @GET("api/v3/status")
    suspend fun fetchStatus(): StatusResponse
    // The account panel: the viewer's profile, a legal document, the favourite teams and players
    @GET("api/v3/profile")
    suspend fun profile(): app.model.UserProfile

    @GET("api/v3/legal/{document}")
    suspend fun legalDocument(@Path("document") document: String): app.model.LegalDocument

    /**
     * userId is sent as a query value, e.g. ?userId=abc.
     */
    @GET("api/v3/favorites/teams")
    suspend fun favoriteTeams(@Query("userId") userId: String): app.dto.FavoriteTeamsResponseDto

    @GET("api/v3/favorites/players")
    suspend fun favoritePlayers(@Query("userId") userId: String): app.dto.FavoritePlayersResponseDto

    /** The guide: the channels and their linear programs that overlap [start, end) (epoch ms). */
    @GET("api/v3/catalog/programs")
    suspend fun getPrograms(@Query("start") start: Long, @Query("end") end: Long): ProgramsResponse

    data class ChannelsResponse(val channels: List<ChannelDto>) {
        /**
         * Only id is required; number, name and stream may be null.
         */
        data class ChannelDto(val id: String, val number: Int?, val name: String?, val stream: Stream?, val isLive: Boolean = true)
        data class Stream(val url: String?)
    }

    data class PointsResponse(val points: Long)

    /**
     * Channels reuse the ChannelDto shape; items are the programs, which ProgramRepository matches
     * to channels by channelId.
     */
    data class ProgramsResponse(val channels: List<ChannelsResponse.ChannelDto>, val items: List<CmsResponse.Item>)

    data class SignInMethodsResponse(val items: List<Item>) {
        data class Item(val id: String, val name: String?, val helperText: String?)
    }

    /**
     * Saved ids come back in the same shape that saveProgram posts.
     */
    data class SavedIdsResponse(val items: List<SavedIdRequest>)
}

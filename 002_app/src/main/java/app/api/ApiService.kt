package app.api

import app.dto.SavedIdRequest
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


    data class SignInMethodsResponse(val items: List<Item>) {
        data class Item(val id: String, val name: String?, val helperText: String?)
    }

    data class SavedIdsResponse(val items: List<SavedIdRequest>)
}

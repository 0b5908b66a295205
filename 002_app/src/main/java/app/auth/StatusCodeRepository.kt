package app.auth

import app.api.ApiService

/**
 * reads the status code from the api and wraps it in a result for callers
 */
class StatusCodeRepository(private val apiService: ApiService) {
    /**
     * fetches the status code and puts it in a result wrapper
     */
    suspend fun fetchStatusCode(): Result<Int> {
        // Any error from the call becomes a failed result instead of being thrown.
        return runCatching { apiService.fetchStatus().statusCode() }
    }
}

package app.auth

import app.api.ApiService
import app.mapper.ContentMapper

// Wraps API calls in Result so failures are returned instead of thrown.
internal class SafeApiCaller(private val api: ApiService) {

    /**
     * runCatching also catches CancellationException, so cancellation surfaces as a failed Result.
     */
    suspend fun loadHomeSections() = runCatching {
        ContentMapper.mapSections(api.getHomeSections())
    }

    suspend fun loadLiveSections() = runCatching {
        ContentMapper.mapSections(api.getLiveSections())
    }

    suspend fun loadOnDemandSections() = runCatching {
        ContentMapper.mapSections(api.getOnDemandSections())
    }
}

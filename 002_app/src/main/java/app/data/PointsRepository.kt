package app.data

import app.api.ApiService

/** The viewer's points balance from the catalogue API. */
class PointsRepository(private val api: ApiService) : RewardsRepository {
    override suspend fun fetchCount(): Result<Long> = runCatching { api.fetchPoints().points }
}

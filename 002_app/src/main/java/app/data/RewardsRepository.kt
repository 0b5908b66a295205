package app.data

/** The viewer's rewards: [fetchCount] loads the points balance. */
interface RewardsRepository {
    suspend fun fetchCount(): Result<Long>
}

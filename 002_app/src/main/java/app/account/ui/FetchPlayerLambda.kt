/*
 * Binds one player id so invoking it fetches that player's Result.
 */
package app.account.ui

class FetchPlayerLambda(
    private val repository: Venue,
    private val playerId: String
) {

    suspend operator fun invoke(): Result<*> {
        return repository.accountRepository.fetchPlayer(playerId)
    }

}

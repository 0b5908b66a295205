/*
 * Binds one team id so invoking it fetches that team's Result.
 */
package app.account.ui

class FetchTeamLambda(
    private val repository: Venue,
    private val teamId: String
) {

    suspend operator fun invoke(): Result<*> {
        return repository.accountRepository.fetchTeam(teamId)
    }

}

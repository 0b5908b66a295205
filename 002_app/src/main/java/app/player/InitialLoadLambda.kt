/*
 * Fetches the rewards count once. On success it stores the count and closes the sheet; on failure
 * it clears the count and opens the sheet.
 */
package app.player

class InitialLoadLambda(private val viewModel: HomeViewModel) {

    suspend operator fun invoke() {
        val outcome = viewModel.rewardsRepository.fetchCount()
        if (outcome.isSuccess) {
            val count = outcome.getOrThrow().toInt()
            viewModel.pendingChannelState.value = count
            viewModel.sheetOpenState.value = false
        }
        outcome.exceptionOrNull()?.let {
            viewModel.pendingChannelState.value = null
            viewModel.sheetOpenState.value = true
        }
    }
}

/*
 * Declares a single suspending call whose Result carries either the channel or the failure.
 */
package app.session

import app.model.Channel

/** The app's session: loads the default channel that the shell plays in the background once signed in. */
interface AppSession {
    suspend fun loadDefaultChannel(): Result<Channel>
}

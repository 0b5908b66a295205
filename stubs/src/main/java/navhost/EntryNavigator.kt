/** Stand-in for Navigation's Navigator (invented package navhost): what it does with a back stack entry. */
package navhost

import nav.StackEntry

fun interface EntryNavigator {
    fun handleEntry(entry: StackEntry, popUp: Boolean)
}

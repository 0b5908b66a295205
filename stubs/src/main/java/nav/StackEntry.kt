/** Stand-in for Navigation's back stack entry (invented package nav): its id. */
package nav

data class StackEntry(val id: String)

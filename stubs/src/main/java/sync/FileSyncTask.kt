/** Stand-in for a RUM SDK callback that receives the active view id (invented package sync). */
package sync

fun interface FileSyncTask {
    fun invoke(viewId: String?)
}

/*
 * Gives the receiver one place to find the ready app and to park an early start. pendingStart
 * holds one value, so a later start replaces it, and volatile makes each write visible across
 * threads.
 */
package adapters

/**
 * What the app hands the receiver at init: the app once it is ready to start videos
 * ([appHolder]), and the one start that came in before that ([pendingStart]), which the app takes
 * when it becomes ready.
 */
open class AppAdapter {
    @JvmField val appHolder = AppHolder()
    @Volatile @JvmField var pendingStart: PendingStart? = null
}

/** Holds the ready app; null until the app sets it. */
class AppHolder {
    @Volatile @JvmField var app: ReadyApp? = null
}

/** The ready app: its [launcher] is the app's launcher.VideoLauncher. */
class ReadyApp(@JvmField val launcher: Any)

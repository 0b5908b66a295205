/** Stand-in for MediaRouter's route chooser dialog (obfuscated as androidx.mediarouter.app.g_2): dismissed when the screen turns off. */
package androidx.mediarouter.app

open class g_2 {
    @JvmField var dismissed = false
    open fun dismiss() { dismissed = true }
}

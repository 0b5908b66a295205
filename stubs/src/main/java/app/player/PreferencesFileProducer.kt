/** Stand-in for DataStore's preferences file producer (invented name app.player.PreferencesFileProducer): the function that names the store's file. */
package app.player

class PreferencesFileProducer(private val produceFile: () -> Any?) : () -> Any? {
    override fun invoke(): Any? = produceFile()
}

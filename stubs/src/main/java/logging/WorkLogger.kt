/** Stand-in for WorkManager's Logger (invented name logging.WorkLogger): get() returns the one logger. */
package logging

object WorkLogger {
    @JvmStatic fun get(): WorkLogger = this
}

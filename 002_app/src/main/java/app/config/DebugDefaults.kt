package app.config

/** The debug settings' defaults: the environment the app talks to until one is chosen. */
object DebugDefaults {
    const val environment = "production"
}

package app.model

/** A linear channel: the default channel that the shell autoplays in the background. */
data class Channel(
    val id: String,
    val number: Int? = null,
    val name: String? = null,
    val url: String? = null,
    val isLive: Boolean = true,
)

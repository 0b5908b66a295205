package epg

/** EPG channel metadata */
data class EpgChannel(
    val id: String,
    val name: String,
    val logoUrl: String?,
)

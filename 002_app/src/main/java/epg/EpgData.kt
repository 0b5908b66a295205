package epg

/** What one EPG load returns: the channels, their programs by channel id, and the channels' metadata. */
data class EpgData(
    val channels: List<EpgChannel>,
    val programs: Map<String, List<EpgProgram>>,
    val metadata: Map<String, String>,
)

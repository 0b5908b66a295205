package epg

/** Represents a program positioned within the EPG grid */
data class EpgProgramLayout(
    val program: EpgProgram,
    val offsetRatio: Float,
    val widthRatio: Float,
)

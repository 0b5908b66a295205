/*
 * Holds one immutable snapshot of the program guide: window bounds, slot offset, load status,
 * channels, programs and laid-out rows in string-keyed maps, metadata and the focused cell, where
 * -1 and null mean nothing is focused. Each change produces a copy.
 */
package epg

/**
 * The EPG guide's state: the 48-hour window, its time slots, the channels with their programs and the laid-out rows.
 * Ready once a load has finished without an error.
 */
data class EpgState(
    val windowStart: Long = 0L,
    val windowEnd: Long = 0L,
    val slotOffset: Int = 0,
    val isLoading: Boolean = true,
    val error: String? = null,
    val channels: List<EpgChannel> = emptyList(),
    val programs: Map<String, List<EpgProgram>> = emptyMap(),
    val layouts: Map<String, List<EpgProgramLayout>> = emptyMap(),
    val metadata: Map<String, String> = emptyMap(),
    val timeSlots: List<Long> = emptyList(),
    // The program last clicked (DispatchLambda kind 15): its row and column in the grid, and their ids
    val focusedChannelIndex: Int = -1,
    val focusedProgramIndex: Int = -1,
    val focusedChannelId: String? = null,
    val focusedProgramId: String? = null,
) {
    /**
     * Ready only when loading has stopped and no error is set; the defaults give false, because
     * isLoading starts true.
     */
    val isReady: Boolean get() = !isLoading && error == null
}

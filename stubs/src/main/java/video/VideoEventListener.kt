/** Stand-in for Media3's VideoRendererEventListener as the merged task calls it (invented name video.VideoEventListener). */
package video

import androidx.media3.common.Format
import player.DecoderReuse

interface VideoEventListener {
    fun onInputFormatChanged(format: Format, evaluation: DecoderReuse?)
}

/** Stand-in for Media3's AudioRendererEventListener as the merged task calls it (invented name audio.AudioEventListener). */
package audio

import androidx.media3.common.Format
import player.DecoderReuse

interface AudioEventListener {
    fun onInputFormatChanged(format: Format, evaluation: DecoderReuse?)
}

/** Stand-in for a holder of the platform AudioManager (invented package audio). */
package audio

import android.media.AudioManager

object EventFactory {
    @JvmField
    var audioManager: AudioManager? = null
}

/** Stand-in for Media3's NetworkTypeObserver display-info callback (invented package util): 5G non-standalone override types report 10, other display info reports 5 (4G). */
package util

import android.os.Build
import android.telephony.TelephonyCallback
import android.telephony.TelephonyDisplayInfo
import androidx.annotation.RequiresApi

@RequiresApi(Build.VERSION_CODES.S)
class TelephonyListener(private val holder: ExecutorHolder) : TelephonyCallback(), TelephonyCallback.DisplayInfoListener {
    override fun onDisplayInfoChanged(info: TelephonyDisplayInfo) {
        val override = info.overrideNetworkType
        holder.updateNetworkType(if (override == 3 || override == 4 || override == 5) 10 else 5)
    }
}

/** Stand-in for Compose UI's AndroidUiFrameClock (invented package platform): the Choreographer it posts frame callbacks to. */
package platform

import android.view.Choreographer

class ChoreographerHolder(@JvmField val choreographer: Choreographer)

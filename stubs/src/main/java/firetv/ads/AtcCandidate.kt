/** Stand-in for the TV ads framework's icon-click fallback image (not served): one candidate with its URI. */
package firetv.ads

import java.io.Serializable

class AtcCandidate(@JvmField val uri: String?) : Serializable

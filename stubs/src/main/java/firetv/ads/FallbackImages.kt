/** Stand-in for the TV ads framework's icon-click fallback images (not served): the candidate images of an ad's "Why this ad" menu. */
package firetv.ads

import java.io.Serializable

class FallbackImages(@JvmField val images: List<AtcCandidate>) : Serializable

/** Stand-in for AndroidX core's ContentInfoCompat.BuilderCompat (invented package content): builds a content payload. */
package content

import android.net.Uri
import android.os.Bundle

interface ContentBuilder {
    fun build(): ContentPayload
    fun setSource(source: Int)
    fun setFlags(flags: Int)
    fun setLinkUri(uri: Uri)
    fun setExtras(bundle: Bundle)
}

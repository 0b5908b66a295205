/** Stand-in for AndroidX core's ContentInfoCompat.Compat31Impl (invented package contentwrap): the platform ContentInfo. */
package contentwrap

import android.view.ContentInfo

class PlatformContent(@JvmField val info: ContentInfo)

/** Stand-in for AndroidX core's ContentInfoCompat (invented package content): wraps the platform content. */
package content

import contentwrap.PlatformContent

class ContentPayload(@JvmField val content: PlatformContent)

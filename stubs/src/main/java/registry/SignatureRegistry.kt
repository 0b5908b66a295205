/** Stand-in for kotlin-reflect's signature enhancement builder (invented name registry.SignatureRegistry): the enhancements by JVM signature. */
package registry

import signatures.EnhancementInfo

open class SignatureRegistry {
    @JvmField val signatures = LinkedHashMap<String, EnhancementInfo>()
}

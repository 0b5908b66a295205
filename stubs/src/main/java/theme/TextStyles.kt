/** Stand-in for Compose Material 3's Typography (invented package theme): the real androidx.compose.material3.Typography. */
package theme

typealias TextStyles = androidx.compose.material3.Typography

/** Stand-in for the overlay SDK's URL helper (invented name text.StringExtensions): the main URL, else the fallback, blanks skipped. */
package text

object StringExtensions {
    @JvmStatic fun resolveUrl(url: String?, fallbackUrl: String?, allowBlank: Boolean): String? =
        url?.takeIf { allowBlank || it.isNotBlank() } ?: fallbackUrl?.takeIf { allowBlank || it.isNotBlank() }
}

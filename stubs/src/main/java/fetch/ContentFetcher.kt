/** Stand-in for Glide's LocalUriFetcher (invented package fetch): opens a content URI through the ContentResolver. */
package fetch

import android.content.ContentResolver
import android.net.Uri
import java.io.FileNotFoundException
import java.io.InputStream

class ContentFetcher(private val resolver: ContentResolver, private val uri: Uri, @JvmField val kind: Int) : Fetcher {
    override fun open(): InputStream = resolver.openInputStream(uri) ?: throw FileNotFoundException(uri.toString())
}

/** Stand-in for Glide's DataFetcher (invented package fetch): opens the data of one model. */
package fetch

import java.io.InputStream

interface Fetcher {
    fun open(): InputStream
}

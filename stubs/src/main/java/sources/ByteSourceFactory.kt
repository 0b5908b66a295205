/** Stand-in for Media3's DataSource.Factory (invented package sources): creates a data source. */
package sources

fun interface ByteSourceFactory {
    fun createDataSource(): ByteSource
}

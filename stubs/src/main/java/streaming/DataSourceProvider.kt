/** Stand-in for Media3 DASH/HLS's DataSourceFactory by data type (invented package streaming): the data source for one kind of data. */
package streaming

import sources.ByteSource

interface DataSourceProvider {
    fun createDataSource(dataType: Int): ByteSource
}

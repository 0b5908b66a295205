/** Stand-in for Media3's DataSource (invented package sources): a source of bytes. */
package sources

interface ByteSource

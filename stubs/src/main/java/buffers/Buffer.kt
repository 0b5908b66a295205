/** Stand-in name for Okio's Buffer (invented name buffers.Buffer): the real class. */
package buffers

typealias Buffer = okio.Buffer

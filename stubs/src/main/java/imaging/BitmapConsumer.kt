/** Stand-in for an image pipeline's bitmap consumer (invented name imaging.BitmapConsumer): implemented by the merged factories. */
package imaging

interface BitmapConsumer

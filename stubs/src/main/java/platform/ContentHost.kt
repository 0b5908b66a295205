/** Stand-in for Compose runtime's Composition as a wrapped composition holds it (invented package platform): takes the content to compose. */
package platform

import composables.ComposableBlock

fun interface ContentHost {
    fun setContent(content: ComposableBlock)
}

/** Stand-in for kotlin-reflect's annotated descriptor base (invented name annotations.MessageChannel): a member with its annotations. */
package annotations

import members.Annotated

open class MessageChannel(private val annotations: Annotations) : Annotated {
    fun getAnnotations(): Annotations = annotations
}

/** Stand-in for Guava's ImmutableList.Builder (invented name collect.ListBuilder): hands on to the builder. */
package collect

import com.google.common.collect.ImmutableList

class ListBuilder {
    private val builder = ImmutableList.builder<Any>()

    fun add(item: Any): ListBuilder = apply { builder.add(item) }

    fun build(): List<Any?> = builder.build()
}

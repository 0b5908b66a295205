/** Stand-in for Guava's ImmutableList as the period queue uses it (invented name collect.ImmutableSeq): hands on to ImmutableList. */
package collect

import com.google.common.collect.ImmutableList

class ImmutableSeq(@JvmField val items: ImmutableList<Any?>) {
    companion object {
        /**
         * Nulls are dropped from the items here, whereas Guava's ImmutableList.copyOf throws a
         * NullPointerException on any null element.
         */
        @JvmStatic
        fun copyOf(items: Collection<*>): ImmutableSeq = ImmutableSeq(ImmutableList.copyOf(items.filterNotNull()))
    }
}

/** Stand-in for Guava's ImmutableList.copyOf as the chunk output uses it (invented name collect.Seqs): hands on to ImmutableList. */
package collect

object Seqs {
    @JvmStatic fun copyOf(list: ImmutableSeq): ImmutableSeq = ImmutableSeq.copyOf(list.items)
}

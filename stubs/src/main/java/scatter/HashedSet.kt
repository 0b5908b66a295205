/** Stand-in for androidx.collection's ScatterSet layout (invented package scatter): its element slots and their metadata words. */
package scatter

class HashedSet(val elements: Array<Any?>, val metadata: LongArray)

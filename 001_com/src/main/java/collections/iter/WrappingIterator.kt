/*
 * Adapts three sources to one MutableIterator: an array, a Table walked by an EntryIterator, or
 * the items of a ConnectCallback. The constructor fixes mode at 0, 1 or 2 along with the matching
 * inner iterator. hasNext, next and remove then switch on mode and cast iterator back to that
 * type, so mode and iterator must stay in step.
 */
package collections.iter

import arrays.ArrayIterator
import connect.ConnectCallback
import connect.Item
import hashmap.EntryIterator
import hashmap.IteratorBase
import hashmap.Slot
import hashmap.SlotFactory
import option.Option
import tables.Table

/**
 * 目的：把不同形态的“底层迭代器”包装成统一的可变迭代器（MutableIterator）以及作为 Option
 */
class WrappingIterator : MutableIterator<Any?>, Option<Any?> {

    @JvmField
    val iterator: Iterator<*>

    @JvmField
    val mode: Int

    constructor(array: Array<Any?>) : super() {
        mode = 0
        iterator = ArrayIterator(array)
    }

    constructor(g1: Table<Any, Any?>) : super() {
        mode = 1
        // Eight SlotFactory objects, each built with this wrapper, are handed to the EntryIterator
        // as its slot array.
        val ks = arrayOfNulls<Slot<*>>(8)
        for (i in 0..7) {
            ks[i] = SlotFactory(this)
        }
        iterator = EntryIterator(g1, ks as Array<Slot<Any>>)
    }

    constructor(callback: ConnectCallback) : super() {
        mode = 2
        iterator = callback.items.iterator()
    }

    override fun hasNext(): Boolean {
        return when (mode) {
            0 -> (iterator as ArrayIterator<*>).hasNext()
            // Table mode reads IteratorBase.hasMore instead of calling hasNext.
            1 -> (iterator as IteratorBase).hasMore
            else -> iterator.hasNext()
        }
    }

    override fun next(): Any? {
        return when (mode) {
            0 -> (iterator as ArrayIterator<*>).next()
            1 -> (iterator as EntryIterator<*, *>).next() as Map.Entry<*, *>
            else -> iterator.next() as Item
        }
    }

    override fun remove() {
        when (mode) {
            0 -> throw UnsupportedOperationException()
            // Only table mode supports removal; modes 0 and 2 throw UnsupportedOperationException.
            1 -> (iterator as EntryIterator<*, *>).remove()
            else -> throw UnsupportedOperationException("Operation is not supported for read-only collection")
        }
    }
}

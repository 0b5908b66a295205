/** Stand-in for Compose's list of retained values (invented package collect): androidx.collection's MutableObjectList. */
package collect

typealias ValueList<E> = androidx.collection.MutableObjectList<E>

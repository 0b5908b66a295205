/** Stand-in for a saveable state holder's entry (invented package saveable): its key. */
package saveable

class SaveEntry(val key: Any)

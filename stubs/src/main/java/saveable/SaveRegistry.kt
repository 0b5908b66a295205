/** Stand-in for Compose's SaveableStateRegistry (invented package saveable): values kept by key. */
package saveable

class SaveRegistry {
    val values = mutableMapOf<String, Any?>()
}

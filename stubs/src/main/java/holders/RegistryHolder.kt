/** Stand-in for Compose's saveable state registry (invented package holders): the parent registry, restored values and the entry. */
package holders

import saveable.SaveEntry
import saveable.SaveRegistry

class RegistryHolder(val parent: SaveRegistry, val restored: Map<String, List<Any?>>, val entry: SaveEntry)

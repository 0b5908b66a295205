/** Stand-in for Gson's TreeTypeAdapter context (invented package json): the Gson it reads trees with. */
package json

open class TreeAdapter(@JvmField val gson: TreeGson = TreeGson())

/** Stand-in for kotlinx.serialization's ObjectSerializer (invented package serialsupport): the object it serializes. */
package serialsupport

class SingletonSerializer(val objectInstance: Any)

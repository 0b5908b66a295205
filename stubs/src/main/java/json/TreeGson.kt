/** Stand-in for a Gson instance as the compiled app calls it (invented package json): b reads a value of a TypeToken from a JsonReader, through real Gson. */
package json

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader

class TreeGson(@JvmField val gson: Gson = Gson()) {
    @Suppress("UNCHECKED_CAST")
    fun b(reader: JsonReader, token: TypeToken<*>): Any? = gson.fromJson(reader, token as TypeToken<Any?>)
}

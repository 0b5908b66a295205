/** Stand-in for Gson's TypeToken factory (invented package reflect): hands on to com.google.gson.reflect.TypeToken.get. */
package reflect

import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

object TypeKey {
    @JvmStatic
    fun get(type: Type): TypeToken<*> = TypeToken.get(type)
}

/** Stand-in for kotlinx.serialization's PolymorphicSerializer (invented package serial): its base class. */
package serial

import kotlin.reflect.KClass

class PolymorphicHandler(val baseClass: KClass<*>)

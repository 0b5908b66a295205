/*
 * Pairs a class reference with a nullable-in, nullable-out factory.
 */
package app.viewmodel

import kotlin.reflect.KClass

class ViewModelInitializer(val clazz: KClass<*>, val initializer: (Any?) -> Any?)

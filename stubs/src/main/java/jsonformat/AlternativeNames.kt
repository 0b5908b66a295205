/** Stand-in for kotlinx.serialization's JsonNames (invented package jsonformat): other names a property is read under. */
package jsonformat

@Target(AnnotationTarget.PROPERTY)
annotation class AlternativeNames(vararg val names: String)

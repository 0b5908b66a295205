/** Stand-in for kotlin-reflect's ReflectKotlinClass.create (invented package reflection): a class's Kotlin metadata, or null for a class Kotlin did not compile. */
package reflection

object KotlinClassReader {
    @JvmStatic
    fun create(klass: Class<*>): Metadata? = klass.getAnnotation(Metadata::class.java)
}

/** Stand-in for kotlin-reflect's JVM descriptor escaping lambda (invented name escaping.ClassNameEscaper): a class name becomes L<name>;, a primitive stays. */
package escaping

class ClassNameEscaper : (String) -> CharSequence {
    override fun invoke(name: String): CharSequence = if (name.length > 1) "L$name;" else name

    companion object {
        @JvmField val INSTANCE = ClassNameEscaper()
    }
}

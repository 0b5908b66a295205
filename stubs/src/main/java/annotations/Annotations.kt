/** Stand-in for kotlin-reflect's Annotations (invented name annotations.Annotations): a declaration's annotations by qualified name. */
package annotations

import names.FqName

class Annotations(private val names: Set<FqName>) {
    fun hasAnnotation(fqName: FqName): Boolean = fqName in names
}

/** Stand-in for kotlin-reflect's ModuleDescriptor (invented name descriptors.ModuleDescriptor): a module and its built-ins. */
package descriptors

import names.FqName

class ModuleDescriptor(@JvmField val builtIns: BuiltIns) {
    /** The module's built-in classes by qualified name. */
    class BuiltIns(private val classes: Map<FqName, ClassDescriptor>) {
        fun getClassByFqName(fqName: FqName): ClassDescriptor? = classes[fqName]
    }
}

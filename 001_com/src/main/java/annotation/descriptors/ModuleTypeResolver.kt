package annotation.descriptors

import builtins.BuiltInNames
import descriptors.ModuleDescriptor
import errors.ErrorTypeKind
import errors.ErrorTypes
import lookup.ParameterLookup
import parameters.ValueParameterImpl
import types.KotlinType

/**
 * Stateless function object that maps a module to the type of the target annotation's parameter in
 * its built-ins.
 */
object ModuleTypeResolver : (ModuleDescriptor) -> KotlinType {
    /**
     * Returns the type of the annotation target parameter found in the built-ins of [module].
     *
     * @param module A module that should have stored a resolvable type.
     * @return The parameter's type, or an error type if it cannot be resolved.
     */
    override fun invoke(module: ModuleDescriptor): KotlinType {
        val parameter = ParameterLookup.findByName(
            AnnotationMemberNames.target,
            module.builtIns.getClassByFqName(BuiltInNames.target)
        )
        // A missing parameter and a parameter without a type both end in the error type below
        // instead of throwing.
        if (parameter != null) {
            val type = (parameter as ValueParameterImpl).type
            if (type != null) {
                return type
            }
        }
        return ErrorTypes.create(ErrorTypeKind.UNMAPPED_ANNOTATION_TARGET_TYPE)
    }
}

/** Stand-in for the Kotlin compiler's type factory helpers under their R8 names (uc.c): B is toDefaultAttributes, s is KotlinTypeFactory.simpleNotNullType. */
package uc

import org.jetbrains.kotlin.descriptors.ClassDescriptor
import org.jetbrains.kotlin.descriptors.annotations.Annotations
import org.jetbrains.kotlin.types.KotlinTypeFactory
import org.jetbrains.kotlin.types.SimpleType
import org.jetbrains.kotlin.types.TypeAttributes
import org.jetbrains.kotlin.types.TypeProjection
import org.jetbrains.kotlin.types.toDefaultAttributes

object c {
    @JvmStatic fun B(annotations: Annotations): TypeAttributes = annotations.toDefaultAttributes()

    @JvmStatic fun s(attributes: TypeAttributes, descriptor: ClassDescriptor, arguments: List<TypeProjection>): SimpleType =
        KotlinTypeFactory.simpleNotNullType(attributes, descriptor, arguments)
}

/** Stand-in for kotlin-reflect's JavaAnnotationArgument (invented name arguments.AnnotationArgument): one argument of a Java annotation. */
package arguments

import names.Name

class AnnotationArgument(@JvmField val name: Name?, @JvmField val value: Any?)

/** Stand-in for kotlin-reflect's JavaAnnotation (invented name javamodel.JavaAnnotation): a Java annotation and its arguments. */
package javamodel

import names.FqName

class JavaAnnotation(@JvmField val fqName: FqName, @JvmField val arguments: Collection<Any?>)

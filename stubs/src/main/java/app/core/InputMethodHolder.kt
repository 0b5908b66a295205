/** Stand-in for a class name the decompiled code gives several library internals (as app.core.InputMethodHolder): here kotlin-reflect's LazyJavaResolverContext, holding the resolver components. */
package app.core

open class InputMethodHolder(@JvmField val components: Any?)

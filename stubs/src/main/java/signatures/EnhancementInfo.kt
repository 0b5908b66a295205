/** Stand-in for kotlin-reflect's PredefinedFunctionEnhancementInfo (invented package signatures). */
package signatures

class EnhancementInfo(@JvmField val returnQualifiers: TypeQualifiers, @JvmField val parameterQualifiers: List<TypeQualifiers>, @JvmField val mode: Any?)

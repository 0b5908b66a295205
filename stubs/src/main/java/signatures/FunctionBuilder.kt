/** Stand-in for kotlin-reflect's signature enhancement function builder (invented package signatures): parameters and return type, each a type name and its qualifiers. */
package signatures

class FunctionBuilder(@JvmField val owner: Any?, @JvmField val name: String, @JvmField val descriptor: String) {
    @JvmField val parameters = ArrayList<Pair<Any?, Any?>>()
    @JvmField var returnType: Pair<Any?, Any?> = Pair("V", TypeQualifiers())
    @JvmField var mode: Any? = null

    fun parameter(type: String, qualifiers: TypeQualifiers = TypeQualifiers()) { parameters.add(Pair(type, qualifiers)) }
    fun returns(type: String, qualifiers: TypeQualifiers = TypeQualifiers()) { returnType = Pair(type, qualifiers) }
}

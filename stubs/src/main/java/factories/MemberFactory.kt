/** Stand-in for kotlin-reflect's DescriptorFactory (invented name factories.MemberFactory): an enum class's static values(), valueOf() and entries members. */
package factories

import members.FunctionMember

object MemberFactory {
    @JvmStatic fun createPrimaryFunction(owner: Any?) = FunctionMember(owner, "values")

    @JvmStatic fun createSecondaryFunction(owner: Any?) = FunctionMember(owner, "valueOf")

    @JvmStatic fun createExtraMember(owner: Any?) = FunctionMember(owner, "entries")
}

/** Stand-in for kotlin-reflect's SimpleFunctionDescriptor (invented name members.FunctionMember): a member of an owner, by name. */
package members

data class FunctionMember(val owner: Any?, val name: String)

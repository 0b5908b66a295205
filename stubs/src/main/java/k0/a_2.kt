/** Stand-in for Compose's source-information list (obfuscated as k0.a_2): the entries of a composition's groups. */
package k0

class a_2(val entries: List<*>)

/** Stand-in for an AndroidX Fragment (invented package screens) that SharedHelper names in its toString. */
package screens

open class HostFragment

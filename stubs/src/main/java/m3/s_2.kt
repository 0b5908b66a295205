/** Stand-in for an obfuscated Media3 class (m3.s_2); DispatchAdapter mode 15 only casts to it. */
package m3

open class s_2

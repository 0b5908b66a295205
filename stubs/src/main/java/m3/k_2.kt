/** Stand-in for an obfuscated Media3 extractor (m3.k_2), built with its configuration and flags. */
package m3

class k_2(@JvmField val config: p3.l_2, @JvmField val flags: Int) : S2.n_2

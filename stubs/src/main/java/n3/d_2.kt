/** Stand-in for an obfuscated Media3 extractor (n3.d_2), the default one DispatchAdapter creates. */
package n3

class d_2 : S2.n_2

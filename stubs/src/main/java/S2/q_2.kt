/** Stand-in for Media3's ExtractorsFactory (obfuscated as S2.q_2): creates the extractors to try on a stream. */
package S2

interface q_2 {
    fun createExtractors(): Array<n_2>
}

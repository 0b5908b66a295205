/** Stand-in for Media3's Extractor interface (obfuscated as S2.n_2); no member is called by the files in the build. */
package S2

interface n_2

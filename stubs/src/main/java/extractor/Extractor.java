/** Stand-in for Media3's Extractor (invented name extractor.Extractor): what an extractors factory makes. */
package extractor;

public interface Extractor {
}

/** Stand-in for Media3's ExtractorsFactory (invented name extractor.StatusMonitorTask): makes the extractors for a stream. */
package extractor;

public interface StatusMonitorTask {
    Extractor[] createExtractors();
}

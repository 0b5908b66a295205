/** Stand-in for Media3's ExtractorOutput under another name (invented name media.ExtractorSink). */
package media

interface ExtractorSink {
    fun seekMap(route: Team)

    fun endTracks()

    fun track(trackId: Int, type: Int): TrackSink
}

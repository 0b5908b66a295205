/** Stand-in for Media3's TrackOutput as ExtractorSink hands it out (invented name media.TrackSink). */
package media

interface TrackSink

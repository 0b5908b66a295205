/** Stand-in for Media3's DiscardingTrackOutput (invented name media.NoOpTrack): a track that keeps nothing. */
package media

class NoOpTrack : TrackSink

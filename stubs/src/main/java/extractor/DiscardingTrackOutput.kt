/** Stand-in for Media3's DiscardingTrackOutput (invented name extractor.DiscardingTrackOutput): drops every sample. */
package extractor

class DiscardingTrackOutput : TrackOutput

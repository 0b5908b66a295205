/** Stand-in for Media3's TrackOutput (invented name extractor.TrackOutput): where a track's samples go. */
package extractor

interface TrackOutput

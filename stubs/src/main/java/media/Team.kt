/** Stand-in for Media3's SeekMap as ExtractorSink receives it (invented name media.Team). */
package media

interface Team

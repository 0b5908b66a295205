/** Stand-in for Media3's SampleQueue (obfuscated as androidx.media3.exoplayer.source.e0_2): a track output. */
package androidx.media3.exoplayer.source

import extractor.TrackOutput

open class e0_2 : TrackOutput

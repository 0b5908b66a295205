/** Stand-in for Media3's SequenceableLoader (obfuscated as androidx.media3.exoplayer.source.h0_2). */
package androidx.media3.exoplayer.source

interface h0_2

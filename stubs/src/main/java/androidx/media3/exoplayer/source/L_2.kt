/** Stand-in for an obfuscated Media3 value (androidx.media3.exoplayer.source.L_2) handed to a consumer. */
package androidx.media3.exoplayer.source

open class L_2

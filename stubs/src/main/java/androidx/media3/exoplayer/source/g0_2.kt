/** Stand-in for Media3's SequenceableLoader.Callback (obfuscated as androidx.media3.exoplayer.source.g0_2): a loader asks to continue loading. */
package androidx.media3.exoplayer.source

interface g0_2 {
    fun onContinueLoadingRequested(source: h0_2)
}

/** Stand-in name for Media3's DecoderReuseEvaluation (invented name player.DecoderReuse): the real class. */
package player

typealias DecoderReuse = androidx.media3.exoplayer.DecoderReuseEvaluation

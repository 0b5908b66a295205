package app.core

import player.MediaSource

/** A media source made of a tagged pair (kind 7: the source request and the sources it was built from). */
class TaggedPair(@JvmField val kind: Int, @JvmField val first: Any?, @JvmField val second: Any?) : MediaSource

/*
 * A SourceDescription can only be built through Builder, because the constructor is private.
 */
package com.valsafen.android.api.source

/**
 * What the player plays: one or more streams of the same content, the first that plays wins, and
 * an optional poster image.
 */
class SourceDescription private constructor(val sources: List<TypedSource>, val poster: String?) {

    class Builder(vararg sources: TypedSource) {
        /**
         * toList copies the vararg array, so later changes to that array don't reach the
         * description.
         */
        private val sources = sources.toList()
        private var poster: String? = null

        fun poster(poster: String?): Builder = apply { this.poster = poster }

        /**
         * poster stays null unless poster() was called before build.
         */
        fun build(): SourceDescription = SourceDescription(sources, poster)
    }
}

/*
 * Built only through Builder: src is required up front, and type is optional.
 */
package com.valsafen.android.api.source

/**
 * One stream of a source: its URL and, where known, its MIME type (HLS, DASH, MP4 ...).
 */
class TypedSource private constructor(val src: String, val type: String?) {

    class Builder(private val src: String) {
        private var type: String? = null

        /**
         * Passing null clears a type set earlier, so build then gives a null type.
         */
        fun type(type: String?): Builder = apply { this.type = type }

        fun build(): TypedSource = TypedSource(src, type)
    }
}

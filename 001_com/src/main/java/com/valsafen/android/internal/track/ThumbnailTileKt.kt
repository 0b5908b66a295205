/*
 * Holds the scheme identifiers and the grid pattern used to read a thumbnail tile's column and row
 * counts from an essential property.
 */
package com.valsafen.android.internal.track

internal const val THUMBNAIL_TILE_SCHEME_ID_URI = "http://dashif.org/guidelines/thumbnail_tile"
internal const val INVALIDLY_USED_SCHEME_ID_OF_DASH_IF_SAMPLE_STREAMS = "http://dashif.org/thumbnail_tile"

// Example
// "13x14" - 13 horizontal thumbnails 14 vertical thumbnails
internal val THUMBNAIL_DIMENSION_REGEX by lazy { createThumbnailDimensionRegex() }

/**
 * Anchored at both ends, so only a whole value such as 13x14 matches.
 */
internal fun createThumbnailDimensionRegex() = Regex(pattern = "^(\\d+)x(\\d+)$")

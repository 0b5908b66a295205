/*
 * The empty companion object gives code a TextTrackDescription.Companion to attach extension
 * functions to.
 */
package com.valsafen.android.api.source

/** A side-loaded text track of a source. */
class TextTrackDescription {
    companion object
}

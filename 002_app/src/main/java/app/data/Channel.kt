package app.data

/** A guide channel as the decompiled focus handler names it: the EPG's channel. */
typealias Channel = epg.EpgChannel

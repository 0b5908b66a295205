package app.playback

/** A playback option a menu row stands for; StateSetterAction kind 26 stores the one chosen. */
interface PlaybackOption

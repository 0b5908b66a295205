package app.playback

/** What the shell's player overlay shows (app/player/ConditionalContent hands it on); no file reads a member of it. */
class PlayerOverlayModel

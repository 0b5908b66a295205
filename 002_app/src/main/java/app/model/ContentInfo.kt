package app.model

/** The extra information the details overlay (app/player/DetailsOverlay) hands the details panel; no file reads a member of it. */
class ContentInfo

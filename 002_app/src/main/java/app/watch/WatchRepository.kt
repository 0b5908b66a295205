package app.watch

import app.api.ApiService

/** The watch history for the player, over the catalogue API (PlaybackViewModel takes it; nothing of it is called yet). */
class WatchRepository(val api: ApiService)

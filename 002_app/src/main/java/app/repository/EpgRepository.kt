package app.repository

import app.api.ApiService

/** The guide's schedule reads for the player, over the catalogue API (PlaybackViewModel takes it; nothing of it is called yet). */
class EpgRepository(val api: ApiService)

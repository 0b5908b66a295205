package app.repository

import app.api.ApiService

/** The catalogue's content, channel and program reads for the player, over the catalogue API (PlaybackViewModel takes it; nothing of it is called yet). */
class Repo(val api: ApiService)

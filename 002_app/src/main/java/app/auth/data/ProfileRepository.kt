package app.auth.data

import app.api.ApiService

/** The signed-in viewer's profile for the player, over the catalogue API (PlaybackViewModel takes it; nothing of it is called yet). */
class ProfileRepository(val api: ApiService)

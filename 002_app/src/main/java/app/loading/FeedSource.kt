package app.loading

import app.api.ApiService

/** The catalogue API as a feed of content; [kind] tells which feed (0: the channel lineup). */
class FeedSource(val api: ApiService, val kind: Int)

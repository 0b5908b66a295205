package app.links

import app.auth.CmsFeedRepository
import app.loading.FeedSource

/** What a deep link is resolved through: the CMS feeds and the catalogue feed. */
class DeepLinkResolver(val feedRepository: CmsFeedRepository, val source: FeedSource)

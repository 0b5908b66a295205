package app.deeplink

import androidx.lifecycle.ViewModel
import app.analytics.AnalyticsTracker
import app.links.DeepLinkResolver
import app.player2.ItemCache

/** The deep-link view model (binding 4): resolves a link through [resolver] into an item of [itemCache]. */
class DeepLinkViewModel(
    val resolver: DeepLinkResolver,
    val itemCache: ItemCache,
    val analyticsTracker: AnalyticsTracker,
) : ViewModel()

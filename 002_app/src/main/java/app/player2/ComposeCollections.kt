package app.player2

import androidx.lifecycle.ViewModel

/** The view model over the shared [ItemCache] (binding 2): the items the shell hands to the player route. */
class ComposeCollections(val itemCache: ItemCache) : ViewModel()

package app.profile

/** The shell's favourites view model: the account package's Venue, under the name HubScreen uses. */
typealias FavoritesViewModel = app.account.ui.Venue

package app.player

/** The name UiEventHandler (kind 0) gives the hub a menu choice leads to. */
typealias Destination = HubScreen

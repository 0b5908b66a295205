package app.menu

/** The name UiEventHandler (kind 0) gives the shell's hubs in the menu. */
typealias MenuScreen = app.player.HubScreen

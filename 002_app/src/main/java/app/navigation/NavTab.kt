package app.navigation

/** The name the decompiled shell's menu (app/player/MenuOverlay) gives the shell's hubs. */
typealias NavTab = app.player.HubScreen

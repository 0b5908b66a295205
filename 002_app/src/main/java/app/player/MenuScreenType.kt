package app.player

/** The name the decompiled shell's menu (MenuOverlay) gives the shell's hubs. */
typealias MenuScreenType = HubScreen

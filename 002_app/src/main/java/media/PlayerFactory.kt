package media

/** The decompiled shell's name (AppShellContent) for the EPG hub's content source: the guide's view model. */
typealias PlayerFactory = epg.EpgViewModel

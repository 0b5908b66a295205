package live

/** The decompiled shell's name (AppShellContent) for the second rail hub's content source: the rail hub's view model. */
typealias LiveState = app.milb.MilbViewModel

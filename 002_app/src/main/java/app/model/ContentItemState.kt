package app.model

/** The name the decompiled shell's menu (app/player/MenuOverlay) gives the content's load state. */
typealias ContentItemState = app.player2.ContentItemState

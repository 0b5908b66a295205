package app.player

/**
 * The decompiled shell's name (AppShellContent) for a hub's item click rule: TaggedLambda, tag 0 over the Home
 * hub's sections, tag 1 over the rail hub's, each with the shell's view model.
 */
typealias HubItemHandler = TaggedLambda

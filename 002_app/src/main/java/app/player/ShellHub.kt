package app.player

/** The decompiled shell's name (AppShellContent) for the shell's hub enum. */
typealias ShellHub = HubScreen

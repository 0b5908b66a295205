/*
 * Lists the shell's three hubs. Each pairs the label the menu and headings show with the lowercase
 * name analytics reports.
 */
package app.player

/**
 * The shell's hubs, in the side menu's order: Home (sections and rails), the second rail hub, the EPG guide.
 * One enum for the names the files use for it (Hub, HubType, MenuScreenType, Destination, app.menu.MenuScreen).
 */
enum class HubScreen(val label: String, val analyticsName: String) {
    Home("Home", "home"),
    MILB("MiLB", "milb"),
    EPG("Guide", "epg"),
}

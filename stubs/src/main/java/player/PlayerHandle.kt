/** Stand-in for a player facade holding its core (invented name player.PlayerHandle): core.analytics receives DRM errors. */
package player

import analytics.PlaybackAnalytics

class PlayerHandle(@JvmField val core: Core) {
    class Core(@JvmField val analytics: PlaybackAnalytics)
}

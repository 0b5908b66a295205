/** Stand-in for Media3's analytics collector as the period-queue update reads it (invented name player.PeriodQueue). */
package player

import analytics.PlaybackAnalytics

class PeriodQueue(@JvmField val analytics: PlaybackAnalytics)

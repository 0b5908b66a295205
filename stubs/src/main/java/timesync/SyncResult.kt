/** Stand-in for Kronos's SntpResponse (invented name timesync.SyncResult): the device clock and offset of one sync. */
package timesync

class SyncResult(@JvmField val currentTime: Long, @JvmField val elapsedTime: Long, @JvmField val offset: Long)

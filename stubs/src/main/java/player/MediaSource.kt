/** Stand-in for a media source (invented name player.MediaSource). */
package player

interface MediaSource

/** Stand-in for a coroutines channel of gesture events (invented name channel.EventQueue): Kotlin's ReceiveChannel. */
package channel

typealias EventQueue = kotlinx.coroutines.channels.ReceiveChannel<Any?>

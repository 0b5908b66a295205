/** Stand-in for a Glide loader timeout (invented package loader): the milliseconds to wait. */
package loader

class Timeout(@JvmField val millis: Long)

/** Stand-in for a logging SDK's Logger (invented package logs): the public logger over one log handler. */
package logs

class ScopedLogger(@JvmField val handler: Any)

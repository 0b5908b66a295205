/** Stand-in for a logging SDK's no-op log handler (invented package noop): drops every log. */
package noop

class NoOpHandler(@JvmField val kind: Int)

package app.core

/** One retry of a network request (kind 10): the reason's marker and the error given up with. */
class RetryAttempt(@JvmField val kind: Int, @JvmField val reason: Any?, @JvmField val error: Any?)

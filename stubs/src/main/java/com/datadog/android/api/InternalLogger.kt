/** Stand-in for the Datadog SDK's InternalLogger (the SDK is not served): log levels, targets and the log call. */
package com.datadog.android.api

interface InternalLogger {
    enum class Level { VERBOSE, DEBUG, INFO, WARN, ERROR }
    enum class Target { USER, MAINTAINER, TELEMETRY }

    fun log(level: Level, targets: List<Target>, messageBuilder: () -> String, throwable: Throwable? = null)
}

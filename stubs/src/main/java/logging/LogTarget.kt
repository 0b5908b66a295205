/** Stand-in for Datadog's InternalLogger.Target (invented name logging.LogTarget): who a log line is meant for. */
package logging

enum class LogTarget { USER, MAINTAINER, TELEMETRY }

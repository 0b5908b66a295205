/** Stand-in for a RUM/logging SDK's log audience enum (invented package logging): who a log line is for. */
package logging

enum class DataCategory { USER, MAINTAINER, TELEMETRY }

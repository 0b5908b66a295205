/** Stand-in for a cast SDK's logger instance (invented package logging); c_2 only checks that one is set. */
package logging

interface Logger

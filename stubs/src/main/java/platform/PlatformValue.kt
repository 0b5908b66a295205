/** Stand-in for a platform value that a composition local hands out (invented package platform). */
package platform

class PlatformValue(val value: Any?)

/** Stand-in for a value holder that is updated off the main thread and published on its looper (invented package screens): the value, the handler that publishes it and the observer it is published to. */
package screens

class ScreenCallback(@JvmField var value: Any?, @JvmField val handler: Any, @JvmField val observer: (Any?) -> Unit)

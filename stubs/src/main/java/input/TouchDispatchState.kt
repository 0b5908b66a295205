/** Stand-in for Compose UI's pointer-interop dispatch state (invented package input). */
package input

enum class TouchDispatchState { Unknown, Dispatching, NotDispatching }

/** Stand-in for Compose UI's AbstractComposeView (invented package screen): the real class. */
package screen

typealias ComposeHost = androidx.compose.ui.platform.AbstractComposeView

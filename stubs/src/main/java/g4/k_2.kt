/** Stand-in for Compose UI's ViewCompositionStrategy.DisposeOnLifecycleDestroyed (obfuscated as g4.k_2): the real class. */
package g4

typealias k_2 = androidx.compose.ui.platform.ViewCompositionStrategy.DisposeOnLifecycleDestroyed

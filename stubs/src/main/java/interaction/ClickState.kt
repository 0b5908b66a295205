/** Stand-in for Compose foundation's click handling state (invented package interaction): whether the click was consumed, and the action to run. */
package interaction

import androidx.compose.runtime.State

class ClickState(val consumed: State<Boolean>, val onAction: (() -> Unit)?)

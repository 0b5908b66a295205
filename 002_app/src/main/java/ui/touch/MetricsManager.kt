package ui.touch

import androidx.compose.ui.Modifier

/** The root modifier's node, bound to its host view once. */
internal class MetricsManager(@JvmField val view: TouchView) : Modifier.Node()

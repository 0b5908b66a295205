package ui.touch

/** Compose UI's inspector info, under the name the touch files use. */
typealias InspectorInfo = androidx.compose.ui.platform.InspectorInfo

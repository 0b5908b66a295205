/** Stand-in for Compose Material 3's Shapes (invented package theme): the real androidx.compose.material3.Shapes. */
package theme

typealias CornerShapes = androidx.compose.material3.Shapes

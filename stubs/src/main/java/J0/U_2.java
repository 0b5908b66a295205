/** Stand-in for Compose UI's MeasureScope (obfuscated as J0.U_2): getLayoutDirection(). */
package J0;

public interface U_2 {
    androidx.compose.ui.unit.LayoutDirection getLayoutDirection();
}

/*
 * Compose building blocks for the TV sign-in screen: a focusable button whose colours follow its
 * own focus state and whose directional moves go to the requesters it is given, a two-line header,
 * and a dark side panel showing the app name. Sizes go through scaledDp and scaledSp, and text
 * uses AppFontFamily.
 */
package components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.theme.AppFontFamily
import app.ui.input.tvClickable
import theme.TvText
import ui.scaledDp
import ui.scaledSp

/** A sign-in screen button: light when focused, dimmed when disabled; "…" while loading. */
@Composable
fun SignInButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    focusRequester: FocusRequester = remember { FocusRequester() },
    upFocus: FocusRequester = FocusRequester.Default,
    downFocus: FocusRequester = FocusRequester.Default,
    leftFocus: FocusRequester = FocusRequester.Default,
    rightFocus: FocusRequester = FocusRequester.Default,
    enabled: Boolean = true,
    compact: Boolean = false,
    loading: Boolean = false,
) {
    // Kept per button and set from onFocusChanged below; it drives both the background and the
    // text colour.
    var focused by remember { mutableStateOf(false) }
    // One shape for background and border, so both draw the same 8 dp rounded outline.
    val shape = RoundedCornerShape(8.dp)
    // Modifier order matters: focusRequester, focusProperties and onFocusChanged come before
    // focusable so they apply to it, background and border come before padding so they cover the
    // whole box, and clicks still arrive while disabled or loading but are ignored.
    Box(
        modifier
            .height(scaledDp(if (compact) 52f else 72f))
            .background(if (focused) Color(0xFFF1F1F1) else Color(0x14F1F1F1), shape)
            .border(1.dp, Color(0x33F1F1F1), shape)
            .focusRequester(focusRequester)
            .focusProperties {
                // FocusRequester.Default in any direction leaves the normal focus search in charge
                // of that move.
                up = upFocus
                down = downFocus
                left = leftFocus
                right = rightFocus
            }
            .onFocusChanged { focused = it.isFocused }
            .focusable()
            .tvClickable { if (enabled && !loading) onClick() }
            .padding(horizontal = 16.dp),
        contentAlignment = Alignment.Center,
    ) {
        // Dark text on the light focused background, TvText on the translucent unfocused one.
        val color = if (focused) Color(0xFF0D0D0D) else TvText
        // While loading the label becomes an ellipsis; a disabled button draws either colour at
        // 40% alpha.
        Text(if (loading) "…" else text, color = if (enabled) color else color.copy(alpha = 0.4f),
            fontSize = scaledSp(20f), fontWeight = FontWeight.SemiBold, fontFamily = AppFontFamily)
    }
}

/** The sign-in panel's title and the line under it. */
@Composable
fun SignInHeader(title: String, subtitle: String) {
    // A scaled 12 gap between title and subtitle.
    Column(verticalArrangement = Arrangement.spacedBy(scaledDp(12f))) {
        Text(title, color = TvText, fontSize = scaledSp(40f), fontWeight = FontWeight.Bold, fontFamily = AppFontFamily)
        Text(subtitle, color = TvText.copy(alpha = 0.7f), fontSize = scaledSp(20f), fontFamily = AppFontFamily)
    }
}

/** The sign-in screen's left side: the app's name on a plain dark panel. */
@Composable
fun SignInSidePanel(modifier: Modifier) {
    // The 80 padding holds the name off the panel's bottom-left corner, where contentAlignment
    // puts it.
    Box(modifier.fillMaxHeight().background(Color(0xFF1E1E1E)).padding(scaledDp(80f)), contentAlignment = Alignment.BottomStart) {
        Text(stringResource(app.R.string.app_name), color = TvText, fontSize = scaledSp(32f),
            fontWeight = FontWeight.Bold, fontFamily = AppFontFamily)
    }
}

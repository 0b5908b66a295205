/*
 * Draws the menu as one column: a profile entry whose label follows sign-in state and points, then
 * one entry per HubScreen value in declaration order. The caller owns both focus requesters, so it
 * can send focus to the profile entry or to the first hub. onFocusChanged reports whether focus is
 * anywhere inside the column.
 */
package app.menu

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.tv.material3.Text
import app.player.HubScreen
import app.theme.AppColors
import app.theme.AppFontFamily

/**
 * The shell's side navigation menu: the profile entry, then one entry per hub. Choosing a hub calls [onSelectHub];
 * the hub switches by state. Hidden (but kept, so focus can move to it) while [visible] is false.
 */
@Composable
fun NavigationMenu(
    selectedHub: HubScreen,
    visible: Boolean,
    isSignedIn: Boolean,
    pointsBalance: Int?,
    menuFocusRequester: FocusRequester,
    profileFocusRequester: FocusRequester,
    onSelectHub: (HubScreen) -> Unit,
    onOpenProfile: () -> Unit,
    onFocusChanged: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    // When hidden, the column gets zero width and a transparent background but stays in
    // composition, so its requesters stay attached and can still take focus.
    Column(
        modifier = modifier.fillMaxHeight().width(if (visible) 180.dp else 0.dp)
            .background(if (visible) AppColors.Surface.copy(alpha = 0.9f) else Color.Transparent)
            .onFocusChanged { onFocusChanged(it.hasFocus) }
            .padding(vertical = 24.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Cases are checked in order. Signed out shows "Sign in" whatever the balance. Signed in
        // with a balance of 120 shows "Profile · 120 pts". Signed in with no balance shows
        // "Profile".
        val profileLabel = when {
            !isSignedIn -> "Sign in"
            pointsBalance != null -> "Profile · $pointsBalance pts"
            else -> "Profile"
        }
        // The profile entry is never marked selected; only hub entries follow selectedHub.
        MenuEntry(profileLabel, selected = false, Modifier.focusRequester(profileFocusRequester), onOpenProfile)
        // Only index 0 gets menuFocusRequester, so a request for menu focus lands on the first
        // hub, not on the profile entry.
        HubScreen.entries.forEachIndexed { index, hub ->
            val entryModifier = if (index == 0) Modifier.focusRequester(menuFocusRequester) else Modifier
            MenuEntry(hub.label, selected = hub == selectedHub, entryModifier) { onSelectHub(hub) }
        }
    }
}

@Composable
private fun MenuEntry(label: String, selected: Boolean, modifier: Modifier, onClick: () -> Unit) {
    // Each entry keeps its own focus flag, so it can highlight itself without the parent tracking
    // which entry has focus.
    var focused by remember { mutableStateOf(false) }
    // Focus outranks selection: a focused entry gets the full accent, and a selected but unfocused
    // entry gets the accent at 35% alpha.
    val background = when {
        focused -> AppColors.Accent
        selected -> AppColors.Accent.copy(alpha = 0.35f)
        else -> Color.Transparent
    }
    // Modifier order sets the layout: the first padding insets the rounded highlight 12dp from the
    // menu edge, and the last padding spaces the text inside both the highlight and the click
    // area.
    Text(
        label,
        modifier = modifier.onFocusChanged { focused = it.isFocused }
            .padding(horizontal = 12.dp)
            .background(background, RoundedCornerShape(8.dp))
            .clickable(onClick = onClick)
            .padding(horizontal = 12.dp, vertical = 8.dp),
        color = AppColors.Text,
        fontSize = 16.sp,
        fontFamily = AppFontFamily,
    )
}

/*
 * Draws a side column with the selected item's details and a row of buttons. DetailsPanel lays out
 * the title, the optional description and the buttons. PanelButton draws each button as clickable
 * text on an accent-coloured rounded background. Only Play takes the caller's focus requester, so
 * the caller can put focus there.
 */
package app.details

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.tv.material3.Text
import app.model.ContentItem
import app.theme.AppColors
import app.theme.AppFontFamily

/**
 * The details of the selected item beside the hub: title, description, and Play / Close, with Save or Saved between
 * them while [showSave]. Wider when expanded.
 */
@Composable
fun DetailsPanel(
    item: ContentItem,
    isExpanded: Boolean,
    focusRequester: FocusRequester,
    onPlay: (ContentItem) -> Unit,
    onClose: () -> Unit,
    modifier: Modifier = Modifier,
    showSave: Boolean = false,
    isSaved: Boolean = false,
    onToggleSave: () -> Unit = {},
) {
    // The width is 480 dp when expanded and 320 dp otherwise. Background comes before padding, so
    // the surface colour also fills the 24 dp inset.
    Column(
        modifier = modifier.fillMaxHeight().width(if (isExpanded) 480.dp else 320.dp)
            .background(AppColors.Surface).padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // A null title falls back to the item's id.
        Text(item.title ?: item.id, color = AppColors.Text, fontSize = 22.sp, fontFamily = AppFontFamily)
        // With no description there is no text row, and so no extra 12 dp gap.
        item.description?.let { Text(it, color = AppColors.TextDim, fontSize = 14.sp, fontFamily = AppFontFamily) }
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            // The focus requester goes on Play alone. Its click hands this item back through
            // onPlay.
            PanelButton("Play", Modifier.focusRequester(focusRequester)) { onPlay(item) }
            // This button appears only while showSave, between Play and Close. Its label follows
            // isSaved, and the toggling is left to onToggleSave.
            if (showSave) PanelButton(if (isSaved) "Saved" else "Save", Modifier, onToggleSave)
            PanelButton("Close", Modifier, onClose)
        }
    }
}

/**
 * The caller's modifier comes first. Clickable comes before padding, so the padded area also takes
 * clicks.
 */
@Composable
fun PanelButton(label: String, modifier: Modifier = Modifier, onClick: () -> Unit) {
    Text(
        label,
        modifier = modifier.background(AppColors.Accent, RoundedCornerShape(8.dp)).clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        color = AppColors.Text,
        fontSize = 16.sp,
        fontFamily = AppFontFamily,
    )
}

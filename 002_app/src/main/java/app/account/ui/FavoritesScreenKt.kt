/*
 * Draws a favorites side panel with two focusable tabs and a body that shows a spinner, an
 * empty-state hint or the selected tab's list. FavoritesContent keeps no data state of its own. It
 * reads the tab, lists and loading ids from its caller and reports taps through callbacks, so the
 * caller must pass the new selectedTab back after onTabSelected. FavoritesTabItem selects its tab
 * as soon as it gains focus. On first composition the Teams tab is asked for focus, so the caller
 * receives onTabSelected(Teams) on entry. Each list item shows its toString, and its button is
 * disabled while that list's loading id is non-null.
 */
package app.account.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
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
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import ui.scaledDp
import ui.scaledSp
import app.theme.AppFontFamily
import app.theme.ColorAccent

/**
 * Most of these colors are one of two base colors at different alpha, so the hints, labels and
 * panel tint keep the same hue.
 */
private val ColorPrimaryFaded = Color(0xFF0D0D0D).copy(alpha = 0.78f)
private val ColorTextSecondary = Color(0xFFF1F1F1).copy(alpha = 0.87f)
private val ColorTextHint = Color(0xFFF1F1F1).copy(alpha = 0.55f)
private val ColorSurfaceLight = Color(0xFFF1F1F1).copy(alpha = 0.97f)
private val ColorPrimary = Color(0xFF0D0D0D)
/**
 * Used three ways: as the tab row fill, through ColorTabBorder as the row border, and as the fill
 * of the selected tab.
 */
private val ColorHighlight = Color(0x14F1F1F1)
private val ColorTextMuted = Color(0xFFF1F1F1).copy(alpha = 0.87f)
private val ColorTabBorder = ColorHighlight
private const val ZERO_KEY = 0

/**
 * Centered hint text with 60 scaled dp above and below, shown when the selected tab's list is
 * empty.
 */
@Composable
fun EmptyStateMessage(message: String) {

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = scaledDp(60f)),
        contentAlignment = Alignment.Center
    ) {

        Text(
            text = message,
            color = ColorTextHint,
            fontSize = scaledSp(16f),
            fontFamily = AppFontFamily
        )
    }
}

@Composable
fun FavoritesContent(
    selectedTab: FavoritesTab,
    teams: List<Any>,
    players: List<Any>,
    isLoading: Boolean,
    teamLoadingId: String?,
    playerLoadingId: String?,
    onTabSelected: (FavoritesTab) -> Unit,
    onTeamClick: (Any) -> Unit,
    onPlayerClick: (Any) -> Unit,
    onBack: () -> Unit,
    modifier: Modifier
) {

    // Remembered for the life of this panel and shared between the two tab items: each item
    // attaches its own requester and names the other as its left or right neighbour.
    val teamsFocus = remember { FocusRequester() }
    val prospectsFocus = remember { FocusRequester() }

    // Runs once when the panel enters composition, after the focusRequester modifiers are
    // attached. Focusing Teams fires its onFocusChanged, which calls onTabSelected(Teams).
    LaunchedEffect(Unit) {
        teamsFocus.requestFocus()
    }

    // The panel is 620 scaled dp wide with 90 dp of horizontal padding on each side, so its
    // content is 440 scaled dp wide.
    Column(
        modifier = modifier
            .width(scaledDp(620f))
            .fillMaxHeight()
            .background(ColorPrimaryFaded)
            .padding(horizontal = scaledDp(90f))
    ) {

        Spacer(modifier = Modifier.height(scaledDp(60f)))

        Text(
            text = "My Favorites",
            color = ColorTextSecondary,
            fontSize = scaledSp(28f),
            fontWeight = FontWeight.Bold,
            fontFamily = AppFontFamily
        )

        Spacer(modifier = Modifier.height(scaledDp(32f)))

        val tabShape = RoundedCornerShape(scaledDp(22f))

        // Both tab items take weight 1f, so each fills half of the row.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(ColorHighlight, tabShape)
                .border(scaledDp(2f), ColorTabBorder, tabShape)
        ) {

            // FocusRequester.Default on the outer sides leaves left from Teams and right from
            // Prospects to the default focus search.
            FavoritesTabItem(
                label = "Teams",
                selected = selectedTab == FavoritesTab.Teams,
                focusRequester = teamsFocus,
                onClick = {onTabSelected(FavoritesTab.Teams)},
                modifier = Modifier.weight(1f),
                focusLeft = FocusRequester.Default,
                focusRight = prospectsFocus
            )

            FavoritesTabItem(
                label = "Prospects",
                selected = selectedTab == FavoritesTab.Prospects,
                focusRequester = prospectsFocus,
                onClick = {onTabSelected(FavoritesTab.Prospects)},
                modifier = Modifier.weight(1f),
                focusLeft = teamsFocus,
                focusRight = FocusRequester.Default
            )
        }

        Spacer(modifier = Modifier.height(scaledDp(32f)))

        // weight(1f) gives this box the height left after the header, tabs and bottom spacer, so
        // the lazy lists scroll inside it and the fade overlay sits at its bottom edge.
        Box(
            modifier = Modifier.weight(1f)
        ) {

            // Loading takes precedence over the tab, so the spinner replaces either list.
            if (isLoading) {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(scaledDp(40f)),
                        color = ColorAccent
                    )
                }
            } else if (selectedTab == FavoritesTab.Teams) {
                if (teams.isEmpty()) {
                    EmptyStateMessage(message = "No favorite teams yet")
                } else {
                    // Two fixed columns. For example, 5 teams fill three rows, and the last row
                    // holds one cell.
                    LazyVerticalGrid(
                        columns = GridCells.Fixed(2),
                        modifier = Modifier.fillMaxSize(),
                        verticalArrangement = Arrangement.spacedBy(scaledDp(12f)),
                        horizontalArrangement = Arrangement.spacedBy(scaledDp(12f))
                    ) {
                        // Items are typed Any, so the label is toString. Every team button is
                        // disabled while teamLoadingId is non-null, not only the one being
                        // fetched.
                        items(teams) { team ->
                            TextButton(
                                onClick = { onTeamClick(team) },
                                enabled = teamLoadingId == null
                            ) {
                                Text(
                                    text = team.toString(),
                                    color = ColorTextMuted
                                )
                            }
                        }
                    }
                }
            } else if (selectedTab == FavoritesTab.Prospects) {
                if (players.isEmpty()) {
                    EmptyStateMessage(message = "No favorite prospects yet")
                } else {
                    LazyColumn(
                        modifier = Modifier.fillMaxSize(),
                        verticalArrangement = Arrangement.spacedBy(scaledDp(4f))
                    ) {
                        // Same pattern as the team grid, but in a single column with 4 dp spacing.
                        // All player buttons are disabled while playerLoadingId is non-null.
                        items(players) { player ->
                            TextButton(
                                onClick = { onPlayerClick(player) },
                                enabled = playerLoadingId == null
                            ) {
                                Text(
                                    text = player.toString(),
                                    color = ColorTextMuted
                                )
                            }
                        }
                    }
                }
            }

            // Fade-out overlay at the bottom of the list
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(scaledDp(60f))
                    .align(Alignment.BottomCenter)
                    .background(Brush.verticalGradient(listOf(Color.Transparent, ColorPrimaryFaded)))
            )
        }

        // Keeps the list body 40 scaled dp above the panel's bottom edge.
        Spacer(modifier = Modifier.height(scaledDp(40f)))
    }
}

/**
 * A focus-driven tab: it has no click handler of its own, and gaining focus both highlights it and
 * calls onClick.
 */
@Composable
fun FavoritesTabItem(
    label: String,
    selected: Boolean,
    focusRequester: FocusRequester,
    onClick: () -> Unit,
    modifier: Modifier,
    focusLeft: FocusRequester,
    focusRight: FocusRequester
) {

    // Tracks focus rather than touch: onFocusChanged sets it true while this tab holds focus and
    // false once focus leaves.
    var pressed by remember { mutableStateOf(false) }
    // Fill priority is focused first (light surface), then selected (highlight), then transparent.
    // A focused tab therefore shows the light fill whether or not the caller has already switched
    // selectedTab.
    val highligthStatus = if (pressed) ColorSurfaceLight else if (selected) ColorHighlight else Color.Transparent
    // The label turns dark only on the light focused fill, keeping it readable against that
    // background.
    val labelColor = if (pressed) ColorPrimary else ColorTextMuted

    // focusRequester and onFocusChanged come before focusable() so they apply to this box's own
    // focus target.
    Box(
        modifier = modifier
            .height(scaledDp(44f))
            .background(highligthStatus, RoundedCornerShape(scaledDp(22f)))
            .focusRequester(focusRequester)
            .onFocusChanged { state ->
                pressed = state.isFocused
                // Focusing a tab selects it
                if (state.isFocused) onClick()
            }
            .focusProperties {
                // Sets D-pad left and right to the sibling tab. Default falls back to normal focus
                // search.
                left = focusLeft
                right = focusRight
            }
            .focusable(),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = label,
            color = labelColor,
            fontSize = scaledSp(16f),
            fontWeight = FontWeight.SemiBold,
            fontFamily = AppFontFamily
        )
    }
}

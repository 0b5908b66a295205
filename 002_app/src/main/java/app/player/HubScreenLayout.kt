/*
 * Draws the shell as layers in one full-screen Box, and each later layer is painted over the ones
 * before it: the background video, then the row of side menu, hub content and details panel, then
 * the account panel, rewards QR, options overlay, intro and exit dialog. The caller owns nearly
 * all state and passes it in either as values read for this frame or as MutableState holders the
 * layout writes back to, such as showRewardsQr, isOptionsOpen and showExitDialog. The hub body is
 * chosen from uiState.activeHub, and each hub pulls its own rows from view models resolved through
 * Koin. The private helpers share one card-and-scrim look through Overlay.
 */
package app.player

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.tv.material3.Text
import app.account.ui.AccountScreen
import app.account.ui.FavoritesContent
import app.account.ui.FavoritesTab
import app.account.ui.UserSetupStatus
import app.data.ProfileStatus
import app.details.DetailsPanel
import app.details.PanelButton
import app.menu.NavigationMenu
import app.milb.MilbViewModel
import app.model.AppInfo
import app.model.ContentItem
import app.model.LegalDocument
import app.model.Section
import app.model.Subscription
import app.model.UserProfile
import app.playback.RewardsQrState
import app.sections.FocusHandler
import app.sections.SectionsViewModel
import app.qrcode.ui.QrCodeContent
import app.theme.AppColors
import app.theme.AppFontFamily
import epg.EpgGuide
import org.koin.androidx.compose.koinViewModel

/**
 * The shell's layout over the background video: the intro until the shell is ready, then the side menu and the
 * selected hub (the Home hub with its hero item and the "Press for options" hint), and the overlays: details,
 * account, rewards QR, options and the exit dialog. HubScreenContent passes its state and focus handles in this
 * order.
 */
@Composable
fun HubScreenLayout(
    isBrowseHub: Boolean,
    heroFocusRequester: FocusRequester,
    selectedItem: ContentItem?,
    isProfileOpen: Boolean,
    uiState: UiState,
    onRequestPlayerControls: () -> Unit,
    onContinueWatchingClick: () -> Unit,
    isFirstFocus: MutableState<Boolean>,
    showRewardsQr: MutableState<Boolean>,
    focusResetCount: MutableIntState,
    showMenu: Boolean,
    context: Context,
    isSignedIn: Boolean,
    profileFocusRequester: FocusRequester,
    detailsFocusRequester: FocusRequester,
    menuFocusRequester: FocusRequester,
    pointsBalance: Int?,
    isSigningOut: Boolean,
    shouldFocusContent: Boolean,
    contentFocusRequester: FocusRequester,
    onSelectHub: (HubScreen) -> Unit,
    onMenuFocusChanged: (Boolean) -> Unit,
    subscription: Subscription?,
    onAccountAction: () -> Unit,
    onOpenProfile: () -> Unit,
    onRewardsAction: () -> Unit,
    isMenuRequested: MutableState<Boolean>,
    videoContent: @Composable () -> Unit,
    playerFocusRequester: FocusRequester,
    hasFocusedContent: MutableState<Boolean>,
    focusRequestCount: MutableIntState,
    savedFocusRequestCount: MutableIntState,
    menuRequestCount: MutableIntState,
    isMenuPending: MutableState<Boolean>,
    showExitDialog: MutableState<Boolean>,
    lastSelectedItem: MutableState<ContentItem?>,
    onItemSelected: (ContentItem) -> Unit,
    onItemPlay: (ContentItem) -> Unit,
    userProfile: UserProfile?,
    isDetailsExpanded: Boolean,
    onCloseDetails: () -> Unit,
    appInfo: AppInfo?,
    favoritesTab: FavoritesTab?,
    favoriteTeams: List<*>,
    favoritePlayers: List<*>,
    isFavoritesLoading: Boolean,
    favoritesMessage: String?,
    favoritesError: String?,
    onSelectFavoritesTab: (FavoritesTab) -> Unit,
    onToggleTeam: (String) -> Unit,
    onTogglePlayer: (String) -> Unit,
    onLoadFavorites: () -> Unit,
    onCloseProfile: () -> Unit,
    onPrivacyPolicyClick: () -> Unit,
    onTermsClick: () -> Unit,
    onFaqClick: () -> Unit,
    onSignOut: () -> Unit,
    onLogOutDialogViewed: () -> Unit,
    isDocumentLoading: Boolean,
    document: LegalDocument?,
    documentError: String?,
    onLoadPrivacyPolicy: () -> Unit,
    onLoadTermsAndConditions: () -> Unit,
    onLoadFaq: () -> Unit,
    onClearDocument: () -> Unit,
    rewardsQrCode: RewardsQrState?,
    isOptionsOpen: MutableState<Boolean>,
    onSectionItemClick: (ContentItem, String) -> Unit = { item, _ -> onItemSelected(item) },
) {
    // Resolved through Koin against the current view-model store owner, so HomeSections and
    // MilbRails, which ask for the same type from the same owner, get this same instance and see
    // the same details state.
    val hubViewModel: HomeViewModel = koinViewModel()
    // Children stack in call order, with later ones drawn on top: the intro covers everything
    // except the exit dialog, and the QR overlay lands above the account panel that opens it.
    Box(Modifier.fillMaxSize().background(AppColors.Background)) {
        // The video layer carries playerFocusRequester so the caller can move focus onto the
        // player beneath the menu and content.
        Box(Modifier.fillMaxSize().focusRequester(playerFocusRequester)) { videoContent() }
        // The menu takes its own width first, and the content column's weight then fills what
        // remains, less whatever the details panel takes at the right.
        Row(Modifier.fillMaxSize()) {
            NavigationMenu(
                selectedHub = uiState.hub,
                visible = showMenu,
                isSignedIn = isSignedIn,
                pointsBalance = pointsBalance,
                menuFocusRequester = menuFocusRequester,
                profileFocusRequester = profileFocusRequester,
                onSelectHub = onSelectHub,
                onOpenProfile = onOpenProfile,
                onFocusChanged = onMenuFocusChanged,
            )
            // focusable makes the column itself a focus target, so contentFocusRequester has
            // somewhere to land even before any row or heading has composed; the requester sits
            // before focusable so that it binds to that target.
            Column(
                Modifier.weight(1f).fillMaxHeight().focusRequester(contentFocusRequester).focusable().padding(32.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                // The menu highlights uiState.hub while the body follows uiState.activeHub, so the
                // two read separate fields.
                when (uiState.activeHub) {
                    HubScreen.Home -> {
                        // Each branch hangs heroFocusRequester on its first element, the hero on
                        // Home and the heading elsewhere, so a request always finds a target in
                        // whichever hub is shown.
                        HeroItem(uiState.continueWatching, heroFocusRequester, isOptionsOpen, onItemSelected)
                        HomeSections(onSectionItemClick)
                    }
                    HubScreen.MILB -> {
                        HubHeading(uiState.activeHub, heroFocusRequester)
                        MilbRails(onSectionItemClick)
                    }
                    HubScreen.EPG -> {
                        HubHeading(uiState.activeHub, heroFocusRequester)
                        // An airing program plays as the shell's item click does; any other opens its details.
                        EpgGuide(koinViewModel(), uiState.liveState.channel, onItemSelected) { hubViewModel.selectItem(it, false) }
                    }
                }
            }
            // The panel is composed only while an item is selected, and because it comes last in
            // the Row it takes its width at the right edge.
            if (selectedItem != null) {
                // The secondary action saves the item's program (a guide item's id without its "linear_" prefix): the
                // repository marks it at once and rolls a refusal back
                val savedIds = hubViewModel.savedPrograms.savedIdsFlow.collectAsState()
                // For example, linear_42 gives 42, while an id without the prefix passes through
                // unchanged.
                val programId = selectedItem.id.removePrefix("linear_")
                // This scope is cancelled when the panel leaves composition, so a save launched
                // just before the selection clears may not finish.
                val scope = rememberCoroutineScope()
                // isSaved is recomputed whenever savedIdsFlow emits, because collectAsState
                // recomposes the panel when the set changes.
                DetailsPanel(selectedItem, isDetailsExpanded, detailsFocusRequester, onItemPlay, onCloseDetails,
                    showSave = uiState.detailsShowSave, isSaved = programId in savedIds.value) {
                    scope.launch { hubViewModel.savedPrograms.setProgramSaved(programId) }
                }
            }
        }
        if (isProfileOpen) {
            // The arguments are positional and must follow AccountPanel's parameter order. The
            // rewards action only raises showRewardsQr, and the favourites arrive bundled in one
            // Favorites holder.
            AccountPanel(
                isSignedIn, userProfile, pointsBalance, isSigningOut, isDocumentLoading, document, documentError,
                onAccountAction, { showRewardsQr.value = true }, onPrivacyPolicyClick, onTermsClick, onCloseProfile,
                onSignOut, onLogOutDialogViewed, onLoadPrivacyPolicy, onLoadTermsAndConditions, onClearDocument,
                Favorites(favoritesTab, favoriteTeams, favoritePlayers, isFavoritesLoading, favoritesError,
                    onSelectFavoritesTab, onToggleTeam, onTogglePlayer, onLoadFavorites),
            )
        }
        // Closing clears the same flag that the account panel's rewards action raised, so an open
        // account panel stays beneath.
        if (showRewardsQr.value) RewardsQrOverlay(rewardsQrCode) { showRewardsQr.value = false }
        // isOptionsOpen is raised by HeroItem's key handler and cleared by either button.
        if (isOptionsOpen.value) {
            Overlay("Options") {
                PanelButton("Play from the start", Modifier) {
                    // The flag drops before onContinueWatchingClick runs, so the overlay closes
                    // whatever the callback then does.
                    isOptionsOpen.value = false
                    onContinueWatchingClick()
                }
                PanelButton("Close", Modifier) { isOptionsOpen.value = false }
            }
        }
        // While uiState.isReady is false the intro hides the layers beneath it, though they are
        // still composed behind it.
        if (!uiState.isReady) Intro()
        if (showExitDialog.value) {
            // Placed last so the dialog shows even above the intro; cancelling only clears
            // showExitDialog.
            ExitAppDialog(onExit = { ContextAction(context, 0).invoke() }, onCancel = { showExitDialog.value = false })
        }
    }
}

@Composable
private fun Intro() {
    // The opaque background is what hides the shell, and only the centred app name shows.
    Box(Modifier.fillMaxSize().background(AppColors.Background), contentAlignment = Alignment.Center) {
        Text(stringResource(app.R.string.app_name), color = AppColors.Text, fontSize = 48.sp, fontFamily = AppFontFamily)
    }
}

// The Home hub's hero: the item the shell leads with (the default channel once loaded); the options key opens
// the options.
@Composable
private fun HeroItem(
    item: ContentItem?,
    focusRequester: FocusRequester,
    isOptionsOpen: MutableState<Boolean>,
    onItemSelected: (ContentItem) -> Unit,
) {
    // A click with no item does nothing, since let skips a null item.
    Column(
        Modifier.focusRequester(focusRequester)
            .onKeyEvent {
                // Only the release of Menu or Info counts. The key-down of Info returns false and
                // travels on; its key-up then opens the options and returns true, so the event
                // stops here.
                val options = it.type == KeyEventType.KeyUp && (it.key == Key.Menu || it.key == Key.Info)
                if (options) isOptionsOpen.value = true
                options
            }
            .clickable { item?.let(onItemSelected) },
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // With no item the hero reads "Live TV" and shows no description.
        Text(item?.title ?: "Live TV", color = AppColors.Text, fontSize = 32.sp, fontFamily = AppFontFamily)
        item?.description?.let { Text(it, color = AppColors.TextDim, fontSize = 16.sp, fontFamily = AppFontFamily) }
        PressForOptionsHint()
    }
}

// The Home hub's sections; focus near a row's end pages it on (FocusHandler kind 0).
@Composable
private fun HomeSections(onItemSelected: (ContentItem, String) -> Unit) {
    // HomeSections and MilbRails both resolve HomeViewModel alongside their own row view model, so
    // the click rule can consult and change the shell's details state.
    val viewModel: SectionsViewModel = koinViewModel()
    val hubViewModel: HomeViewModel = koinViewModel()
    // Each click runs the rule first and only then reads HomeViewModel's state, so the
    // isDetailsExpanded check sees what the rule just set. A new FocusHandler is built for every
    // focus change.
    val state = viewModel.sectionsFlow.collectAsState()
    // The item click rule (TaggedLambda tag 0): a restricted, locked item in a for_you row opens its details
    ContentRows(state.value.sections, { item, sectionId ->
        TaggedLambda(0, viewModel, hubViewModel).invoke(item)
        // An item the rule plays opens through the section's handler (a recently-watched row's item continues)
        if (hubViewModel.uiState.value.isDetailsExpanded) onItemSelected(item, sectionId)
    }) { section, item, row, index ->
        FocusHandler(0, viewModel, {}).invoke(section.id, item.id, row, index)
    }
}

// The rail hub's rails in CMS order; focus near a rail's end pages it on (FocusHandler kind 1).
@Composable
private fun MilbRails(onItemSelected: (ContentItem, String) -> Unit) {
    // Same wiring as HomeSections, but with tag and kind 1 and with rows from MilbViewModel's
    // uiState instead of sectionsFlow.
    val viewModel: MilbViewModel = koinViewModel()
    val hubViewModel: HomeViewModel = koinViewModel()
    val state = viewModel.uiState.collectAsState()
    // The rail hub's item click rule (TaggedLambda tag 1)
    ContentRows(state.value.sections, { item, sectionId ->
        TaggedLambda(1, viewModel, hubViewModel).invoke(item)
        // An item the rule plays opens through the section's handler (a recently-watched row's item continues)
        if (hubViewModel.uiState.value.isDetailsExpanded) onItemSelected(item, sectionId)
    }) { section, item, row, index ->
        FocusHandler(1, viewModel, {}).invoke(section.id, item.id, row, index)
    }
}

/**
 * Lays the sections out as titled rows, each scrolling sideways inside one vertically scrolling
 * column. A click reports the item with its section id, and focus reports the section, the item
 * and both indices.
 */
@Composable
private fun ContentRows(
    sections: List<Section>,
    onItemSelected: (ContentItem, String) -> Unit,
    onItemFocused: (Section, ContentItem, Int, Int) -> Unit,
) {
    // The remembered scroll states keep their offsets across recompositions.
    Column(Modifier.verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        // row is the section's position in the list, so the first section is row 0.
        sections.forEachIndexed { row, section ->
            Text(section.title ?: section.id, color = AppColors.Text, fontSize = 18.sp, fontFamily = AppFontFamily)
            // Scroll states inside the loop are remembered by position, so if the sections change
            // order, each row keeps the offset of whatever sat in its slot.
            Row(Modifier.horizontalScroll(rememberScrollState()), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                // Each item keeps its own focused flag, which only drives the accent background.
                section.items.forEachIndexed { index, item ->
                    val focused = remember { mutableStateOf(false) }
                    Text(
                        item.title ?: item.id,
                        modifier = Modifier.width(180.dp)
                            .background(if (focused.value) AppColors.Accent else AppColors.Surface, RoundedCornerShape(8.dp))
                            .onFocusChanged {
                                // onFocusChanged sits before clickable, so it watches the focus
                                // target that clickable adds. The callback fires only on gaining
                                // focus: moving right onto the fourth item of the second row calls
                                // onItemFocused with row 1 and index 3.
                                focused.value = it.isFocused
                                if (it.isFocused) onItemFocused(section, item, row, index)
                            }
                            .clickable { onItemSelected(item, section.id) }
                            .padding(12.dp),
                        color = AppColors.Text,
                        fontSize = 14.sp,
                        fontFamily = AppFontFamily,
                    )
                }
            }
        }
    }
}

@Composable
private fun HubHeading(hub: HubScreen, focusRequester: FocusRequester) {
    // For example, MILB reads "MiLB games", while EPG uses its own wording instead of its label.
    val heading = if (hub == HubScreen.EPG) "TV guide" else "${hub.label} games"
    // The heading is focusable so that heroFocusRequester, attached here, has a target on hubs
    // without a hero.
    Text(
        heading,
        modifier = Modifier.focusRequester(focusRequester).focusable(),
        color = AppColors.Text,
        fontSize = 28.sp,
        fontFamily = AppFontFamily,
    )
}

// The profile overlay: the account panel (app.account.ui.AccountScreen) at the right edge, and beside it, signed
// in, the points balance and the rewards QR. The edit form's fields start from the profile.
@Composable
private fun AccountPanel(
    isSignedIn: Boolean,
    userProfile: UserProfile?,
    pointsBalance: Int?,
    isSigningOut: Boolean,
    isDocumentLoading: Boolean,
    document: LegalDocument?,
    documentError: String?,
    onSignIn: () -> Unit,
    onRewards: () -> Unit,
    onPrivacyPolicyClick: () -> Unit,
    onTermsClick: () -> Unit,
    onClose: () -> Unit,
    onSignOut: () -> Unit,
    onLogOutDialogViewed: () -> Unit,
    onLoadPrivacyPolicy: () -> Unit,
    onLoadTermsAndConditions: () -> Unit,
    onClearDocument: () -> Unit,
    favorites: Favorites,
) {
    // Remembered without a key, so the favourites view stays chosen across recompositions and
    // resets only when the panel leaves composition.
    val showFavorites = remember { mutableStateOf(false) }
    // Keyed on userProfile, so a different profile object restarts the name and email fields from
    // it and drops any edits.
    val name = remember(userProfile) { mutableStateOf(userProfile?.displayName.orEmpty()) }
    val email = remember(userProfile) { mutableStateOf(userProfile?.email.orEmpty()) }
    val setup = remember { mutableStateOf<UserSetupStatus?>(null) }
    // The half-transparent scrim covers the whole screen, while the panel content sits at the
    // right edge.
    Box(Modifier.fillMaxSize().background(AppColors.Background.copy(alpha = 0.5f))) {
        // Favourites need both a signed-in viewer and a press of the Favorites button. Signing out
        // while they are shown falls back to the account view.
        if (isSignedIn && showFavorites.value) {
            // While the favourites show, Back returns to the account view instead of reaching
            // handlers registered earlier.
            BackHandler { showFavorites.value = false }
            // The tab defaults to Teams and null list entries are dropped. Toggled entries reach
            // the string callbacks through toString, and the two null arguments are passed as
            // given.
            FavoritesContent(
                favorites.tab ?: FavoritesTab.Teams, favorites.teams.filterNotNull(), favorites.players.filterNotNull(),
                favorites.isLoading, null, null, favorites.onSelectTab, { favorites.onToggleTeam(it.toString()) },
                { favorites.onTogglePlayer(it.toString()) }, { showFavorites.value = false }, Modifier.align(Alignment.CenterEnd),
            )
            favorites.error?.let { Text(it, Modifier.align(Alignment.BottomEnd), color = AppColors.TextDim, fontFamily = AppFontFamily) }
            // Leaving the Box here keeps the account row from composing under the favourites.
            return@Box
        }
        Row(Modifier.align(Alignment.CenterEnd).fillMaxHeight(), verticalAlignment = Alignment.CenterVertically) {
            // The column with the points, Rewards and Favorites appears only for a signed-in
            // viewer.
            if (isSignedIn) {
                Column(Modifier.padding(24.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                    // The balance line is left out while the balance is unknown.
                    pointsBalance?.let { Text("$it points", color = AppColors.Text, fontSize = 16.sp, fontFamily = AppFontFamily) }
                    PanelButton("Rewards", Modifier, onRewards)
                    PanelButton("Favorites", Modifier) {
                        // The load is requested before the view switches to the favourites.
                        favorites.onLoad()
                        showFavorites.value = true
                    }
                    if (isSigningOut) Text("Signing out…", color = AppColors.TextDim, fontFamily = AppFontFamily)
                }
            }
            // The profile status depends only on whether a profile is present, so a null profile
            // shows as Loading. The edit fields write into the remembered name, email and setup
            // states, and the empty lists and false are fixed values.
            AccountScreen(
                isSignedIn, userProfile, pointsBalance,
                if (userProfile != null) ProfileStatus.Loaded else ProfileStatus.Loading,
                setup.value, emptyList<Any>(), emptyList<Any>(), false, name.value, email.value,
                { name.value = it }, { email.value = it }, { setup.value = it }, {},
                onSignIn, onPrivacyPolicyClick, onTermsClick, onClose, onSignOut, onLogOutDialogViewed,
                isDocumentLoading, document, documentError, onLoadPrivacyPolicy, onLoadTermsAndConditions, {},
                onClearDocument,
            )
        }
    }
}

/** The favourites the shell hands the account panel: the tab, the lists and their actions. */
private class Favorites(
    val tab: FavoritesTab?,
    val teams: List<*>,
    val players: List<*>,
    val isLoading: Boolean,
    val error: String?,
    val onSelectTab: (FavoritesTab) -> Unit,
    val onToggleTeam: (String) -> Unit,
    val onTogglePlayer: (String) -> Unit,
    val onLoad: () -> Unit,
)

@Composable
private fun RewardsQrOverlay(state: RewardsQrState?, onClose: () -> Unit) {
    Overlay("Rewards") {
        // Before any state arrives, the QR shows its Loading state.
        QrCodeContent(state ?: RewardsQrState.Loading)
        PanelButton("Close", Modifier, onClose)
    }
}

@Composable
private fun Overlay(title: String, content: @Composable () -> Unit) {
    Box(Modifier.fillMaxSize().background(AppColors.Background.copy(alpha = 0.7f)), contentAlignment = Alignment.Center) {
        // The 0.7-alpha scrim dims the screen behind a 420 dp card, the same card
        // ExitAppDialogContent draws.
        Column(
            Modifier.width(420.dp).background(AppColors.Surface, RoundedCornerShape(12.dp)).padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Text(title, color = AppColors.Text, fontSize = 22.sp, fontFamily = AppFontFamily)
            content()
        }
    }
}

/** The exit dialog's content: leave the app, or stay. */
@Composable
fun ExitAppDialogContent(onCancel: () -> Unit, onExit: () -> Unit) {
    // Same 420 dp card as Overlay but with no scrim, so the caller decides what lies behind it.
    Column(
        Modifier.width(420.dp).background(AppColors.Surface, RoundedCornerShape(12.dp)).padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        Text("Exit the app?", color = AppColors.Text, fontSize = 22.sp, fontFamily = AppFontFamily)
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            // Exit comes first in the row, ahead of Cancel.
            PanelButton("Exit", Modifier, onExit)
            PanelButton("Cancel", Modifier, onCancel)
        }
    }
}

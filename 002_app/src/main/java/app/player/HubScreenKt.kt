/*
 * Builds the TV hub screen. HubScreen collects state flows from the hub, favorites,
 * legal-document, home, MILB and EPG view models and hands plain values and callbacks to
 * HubScreenContent. HubScreenContent keeps the focus requesters and remembered flags for the menu,
 * details, profile, rewards QR and exit dialog, and passes all of it to HubScreenLayout. Playback
 * goes through a PlaybackController: launchPlayer starts a stream and then opens the player, and
 * LiveVideoSurface binds the controller's surface view and animates its scale. Back presses close
 * the topmost overlay in a fixed order before they offer to exit.
 */
@file:JvmName("HubScreenKt")

package app.player

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.LifecycleOwner
import androidx.tv.material3.Text
import app.analytics.events.PlayerOpenedEvent
import app.common.AppDialog
import app.common.playbackSourceOf
import app.common.streamUrlOf
import epg.EpgViewModel
import app.player.HomeViewModel
import app.milb.MilbViewModel
import app.model.AppInfo
import app.model.ContentItem
import app.model.LegalDocument
import app.model.Subscription
import app.model.UserProfile
import app.playback.LiveSource
import app.playback.PlayerHost
import app.player2.PlaybackController
import app.playback.RewardsQrState
import app.playback.PlaybackReporter
import app.account.ui.FavoritesTab
import app.profile.FavoritesViewModel
import app.profile.LegalDocumentViewModel
import app.theme.AppFontFamily
import app.theme.LocalIsSignedIn
import ixlelor.VideoScale
import org.koin.androidx.compose.koinViewModel

const val DEFAULT_B: Int = 0

const val DEFAULT_C: Int = 0

const val DEFAULT_D: Int = 0

const val DEFAULT_E: Int = 0

/**
 * Each flow is read with collectAsState, so any emission recomposes this function and pushes fresh
 * snapshot values down. In the callers below, the Boolean passed to onOpenPlayer is true for play
 * and continue-watching actions and false for a plain selection.
 */
@Composable
fun HubScreen(
    hubViewModel: HomeViewModel = koinViewModel(),
    playerViewModel: PlayerViewModel = koinViewModel(),
    autoplay: Boolean,
    onOpenPlayer: (ContentItem, Boolean) -> Unit,
    onAccountAction: () -> Unit,
    onRewardsAction: () -> Unit,
) {
    val uiState = hubViewModel.uiState.collectAsState()
    val refreshKey = hubViewModel.refreshKey.collectAsState()
    val isSignedIn = hubViewModel.isSignedIn.collectAsState()
    val userProfile = hubViewModel.userProfile.collectAsState()
    val subscription = hubViewModel.subscription.collectAsState()
    val pointsBalance = hubViewModel.pointsBalance.collectAsState()
    val isSigningOut = hubViewModel.isSigningOut.collectAsState()
    val appInfo = hubViewModel.appInfo.collectAsState()
    val rewardsQrCode = hubViewModel.rewardsQrCode.collectAsState()

    val favoritesViewModel: FavoritesViewModel = koinViewModel()
    val favoritesState = favoritesViewModel.uiState.collectAsState()
    val documentViewModel: LegalDocumentViewModel = koinViewModel()
    val documentState = documentViewModel.uiState.collectAsState()
    val controller = playerViewModel.controller
    val homeViewModel: HomeViewModel = koinViewModel()
    val homeState = homeViewModel.uiState.collectAsState()
    val milbViewModel: MilbViewModel = koinViewModel()
    val milbState = milbViewModel.uiState.collectAsState()
    val epgViewModel: EpgViewModel = koinViewModel()
    val epgState = epgViewModel.uiState.collectAsState()

    // The remembered state is recreated whenever isFullscreen flips and starts as its inverse. The
    // effect keyed on readiness then narrows it further. For example, with isFullscreen false and
    // home not ready, it starts true and becomes false until home reports ready.
    val showMenu = remember(uiState.value.isFullscreen) { mutableStateOf(!uiState.value.isFullscreen) }

    // This re-runs only when the autoplay argument changes, so the view model sees every change of
    // the flag but no repeated writes.
    LaunchedEffect(autoplay) {
        hubViewModel.setAutoplayEnabled(autoplay)
    }
    // The keys are the active flag and the channel id. Activating live playback or switching
    // channels re-syncs the controller, while other changes to uiState do not.
    LaunchedEffect(uiState.value.liveState.isActive, uiState.value.liveState.channel?.id) {
        hubViewModel.syncLiveChannel(controller, uiState.value)
    }
    // A new sections list restarts this effect. The default channel is only started when autoplay
    // is true, so an empty or changed list with autoplay off does nothing.
    LaunchedEffect(autoplay, homeState.value.sections) {
        if (autoplay) {
            hubViewModel.autoplayDefaultChannel(controller, homeState.value.sections)
        }
    }
    // The menu shows only when the screen is not fullscreen and home content is ready. Toggling
    // either value recomputes it.
    LaunchedEffect(homeState.value.isReady, uiState.value.isFullscreen) {
        showMenu.value = !uiState.value.isFullscreen && homeState.value.isReady
    }

    // Readiness and emptiness of the content shown by the selected hub
    val isContentReady = when (uiState.value.hub) {
        HubScreen.Home -> homeState.value.isReady
        HubScreen.MILB -> milbState.value.isReady
        HubScreen.EPG -> epgState.value.isReady
    }
    // These when expressions have no else branch, so every HubScreen value must be listed here.
    // Emptiness is judged by sections for Home, games for MILB and channels for EPG.
    val hasContent = when (uiState.value.hub) {
        HubScreen.Home -> homeState.value.sections.isNotEmpty()
        HubScreen.MILB -> milbState.value.games.isNotEmpty()
        HubScreen.EPG -> epgState.value.channels.isNotEmpty()
    }

    // Only snapshot values are passed, never the State holders. onItemSelected and onItemPlay both
    // record the item and clear controller.pendingSource before opening the player, with false and
    // true respectively. videoContent reads uiState.value on each composition, so the video scale
    // follows the latest state.
    HubScreenContent(
        uiState = uiState.value,
        isContentReady = isContentReady,
        hasContent = hasContent,
        controller = controller,
        reporter = playerViewModel.reporter,
        onSelectHub = hubViewModel::selectHub,
        onOpenPlayer = { item -> DispatchLambda(hubViewModel, controller, onOpenPlayer, uiState, 0)(item) },
        // A section's item opens through the decompiled shell's handler: a recently-watched row's item continues
        onSectionItemClick = SectionItemHandler(hubViewModel, controller, onOpenPlayer, uiState, 0),
        onItemSelected = { item ->
            hubViewModel.onItemOpened(item)
            controller.pendingSource = null
            onOpenPlayer(item, false)
        },
        onItemPlay = { item ->
            hubViewModel.onItemOpened(item)
            controller.pendingSource = null
            onOpenPlayer(item, true)
        },
        onAutoplay = hubViewModel::ensureDefaultChannelAutoplay,
        onContinueWatchingClick = {
            uiState.value.selectedItem?.let { item ->
                launchPlayer(hubViewModel, controller, onOpenPlayer, uiState, item, true)
            }
        },
        onMenuFocusChanged = {},
        onRequestPlayerControls = hubViewModel::requestPlayerControls,
        showMenu = showMenu.value,
        selectedItem = uiState.value.selectedItem,
        isDetailsExpanded = uiState.value.isDetailsExpanded,
        onCloseDetails = hubViewModel::closeDetails,
        isProfileOpen = uiState.value.isProfileOpen,
        onOpenProfile = hubViewModel::openProfile,
        onCloseProfile = hubViewModel::closeProfile,
        isSignedIn = isSignedIn.value,
        userProfile = userProfile.value,
        subscription = subscription.value,
        pointsBalance = pointsBalance.value,
        isSigningOut = isSigningOut.value,
        appInfo = appInfo.value,
        onAccountAction = onAccountAction,
        onPrivacyPolicyClick = hubViewModel::onPrivacyPolicyClicked,
        onTermsClick = hubViewModel::onTermsAndConditionsClicked,
        onFaqClick = hubViewModel::onFaqClicked,
        onSignOut = hubViewModel::signOut,
        onLogOutDialogViewed = hubViewModel::onLogOutDialogViewed,
        favoritesTab = favoritesState.value.selectedTab,
        favoriteTeams = favoritesState.value.teams,
        favoritePlayers = favoritesState.value.players,
        isFavoritesLoading = favoritesState.value.isLoading,
        favoritesMessage = favoritesState.value.message,
        favoritesError = favoritesState.value.error,
        onSelectFavoritesTab = favoritesViewModel::selectTab,
        onToggleTeam = favoritesViewModel::toggleTeam,
        onTogglePlayer = favoritesViewModel::togglePlayer,
        onLoadFavorites = favoritesViewModel::loadFavorites,
        isDocumentLoading = documentState.value.isLoading,
        document = documentState.value.document,
        documentError = documentState.value.error,
        onLoadPrivacyPolicy = documentViewModel::loadPrivacyPolicy,
        onLoadTermsAndConditions = documentViewModel::loadTermsAndConditions,
        onLoadFaq = documentViewModel::loadFaq,
        onClearDocument = documentViewModel::clear,
        refreshKey = refreshKey.value,
        onRewardsAction = onRewardsAction,
        rewardsQrCode = rewardsQrCode.value,
        onLoadRewardsQrCode = hubViewModel::loadRewardsQrCode,
        videoContent = {
            LiveVideoSurface(Modifier, controller, hubViewModel.videoScaleFor(uiState.value))
        },
    )
}

/**
 * The order matters. The analytics event names the current hub, autoResume and pendingSource are
 * cleared, the item is recorded and overlays are dismissed, all before playback starts. The player
 * screen is opened last.
 */
fun launchPlayer(
    hubViewModel: HomeViewModel,
    controller: PlaybackController,
    onOpenPlayer: (ContentItem, Boolean) -> Unit,
    uiState: State<UiState>,
    item: ContentItem,
    fromStart: Boolean = false,
) {
    val hubName = uiState.value.hub.analyticsName
    hubViewModel.analytics.track(PlayerOpenedEvent(hubName))
    controller.autoResume = false
    controller.pendingSource = null
    hubViewModel.onItemOpened(item)
    hubViewModel.dismissOverlays()
    val streamUrl = streamUrlOf(item)
    val source = playbackSourceOf(item)
    // && binds tighter than ||, so playback starts for a non-blank URL or for any LiveSource. For
    // example, a null URL with a LiveSource plays with an empty string, while a blank URL with
    // another source starts nothing.
    if (streamUrl != null && !streamUrl.isBlank() || source is LiveSource) {
        // onPlaybackStarted is handed to the controller as the callback for this play request.
        controller.play(streamUrl ?: "", source, item, { hubViewModel.onPlaybackStarted() })
    }
    // This runs whether or not play was called, so an item with no playable source still opens the
    // player screen.
    onOpenPlayer(item, fromStart)
}

/**
 * Holds no view model. All data and actions arrive as parameters, and only focus and overlay state
 * is kept locally. The default onSectionItemClick ignores its String argument and forwards the
 * item to onItemSelected.
 */
@Composable
fun HubScreenContent(
    uiState: UiState,
    isContentReady: Boolean,
    hasContent: Boolean,
    controller: PlaybackController,
    reporter: PlaybackReporter,
    onSelectHub: (HubScreen) -> Unit,
    onOpenPlayer: (ContentItem) -> Unit,
    onItemSelected: (ContentItem) -> Unit,
    onItemPlay: (ContentItem) -> Unit,
    onAutoplay: () -> Unit,
    onContinueWatchingClick: () -> Unit,
    onMenuFocusChanged: (Boolean) -> Unit,
    onRequestPlayerControls: () -> Unit,
    showMenu: Boolean,
    selectedItem: ContentItem?,
    isDetailsExpanded: Boolean,
    onCloseDetails: () -> Unit,
    isProfileOpen: Boolean,
    onOpenProfile: () -> Unit,
    onCloseProfile: () -> Unit,
    isSignedIn: Boolean,
    userProfile: UserProfile?,
    subscription: Subscription?,
    pointsBalance: Int?,
    isSigningOut: Boolean,
    appInfo: AppInfo?,
    onAccountAction: () -> Unit,
    onPrivacyPolicyClick: () -> Unit,
    onTermsClick: () -> Unit,
    onFaqClick: () -> Unit,
    onSignOut: () -> Unit,
    onLogOutDialogViewed: () -> Unit,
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
    isDocumentLoading: Boolean,
    document: LegalDocument?,
    documentError: String?,
    onLoadPrivacyPolicy: () -> Unit,
    onLoadTermsAndConditions: () -> Unit,
    onLoadFaq: () -> Unit,
    onClearDocument: () -> Unit,
    refreshKey: Int,
    onRewardsAction: () -> Unit,
    rewardsQrCode: RewardsQrState?,
    onLoadRewardsQrCode: () -> Unit,
    videoContent: @Composable () -> Unit,
    onSectionItemClick: (ContentItem, String) -> Unit = { item, _ -> onItemSelected(item) },
) {
    // Remembered so that each requester keeps its identity across recompositions. HubScreenLayout
    // attaches them to the matching elements.
    val contentFocusRequester = remember { FocusRequester() }
    val menuFocusRequester = remember { FocusRequester() }
    val heroFocusRequester = remember { FocusRequester() }
    val detailsFocusRequester = remember { FocusRequester() }
    val profileFocusRequester = remember { FocusRequester() }
    val playerFocusRequester = remember { FocusRequester() }

    // These flags and counters survive recomposition but start over if HubScreenContent leaves
    // composition.
    val showExitDialog = remember { mutableStateOf(false) }
    val isMenuRequested = remember { mutableStateOf(false) }
    val isMenuPending = remember { mutableStateOf(false) }
    val menuRequestCount = remember { mutableIntStateOf(0) }
    val lastSelectedItem = remember { mutableStateOf<ContentItem?>(null) }
    val isFirstFocus = remember { mutableStateOf(true) }
    val focusResetCount = remember { mutableIntStateOf(0) }
    val isMenuFocused = remember { mutableStateOf(false) }
    val restoreDetailsFocus = remember { mutableStateOf(false) }
    val focusRequestCount = remember { mutableIntStateOf(0) }
    val savedFocusRequestCount = remember { mutableIntStateOf(0) }
    val isOptionsOpen = remember { mutableStateOf(false) }
    val showRewardsQr = remember { mutableStateOf(false) }

    val context = LocalContext.current
    // If no Activity is found, or the Activity is not a LifecycleOwner, this is null and no
    // lifecycle observer is registered.
    val lifecycleOwner = findActivity(LocalContext.current) as? LifecycleOwner

    // Reads activeHub, whereas HubScreen chose readiness by uiState.hub.
    val isBrowseHub = uiState.activeHub == HubScreen.Home ||
        uiState.activeHub == HubScreen.MILB ||
        uiState.activeHub == HubScreen.EPG
    val shouldFocusContent = isBrowseHub && isContentReady
    // Keyed on activeHub, so switching hubs resets the flag and lets content take focus once on
    // the new hub.
    val hasFocusedContent = remember(uiState.activeHub) { mutableStateOf(false) }

    // lastSelectedItem keeps the most recent non-null item. Going from an item back to null sets
    // restoreDetailsFocus, while null to null does nothing.
    LaunchedEffect(selectedItem) {
        if (selectedItem != null) {
            lastSelectedItem.value = selectedItem
        } else if (lastSelectedItem.value != null) {
            restoreDetailsFocus.value = true
        }
    }

    if (lifecycleOwner != null) {
        // Keyed on the owner: a new owner disposes the old registration and adds a fresh observer.
        DisposableEffect(lifecycleOwner) {
            // ON_STOP reports the watched item's progress, then pauses the player; ON_START resumes it.
            val observer = LifecycleEventAdapter(0, reporter, controller)
            lifecycleOwner.lifecycle.addObserver(observer)
            onDispose { SubscriptionDisposer(0, androidx.lifecycle.x_2(lifecycleOwner), observer).dispose() }
        }
    }

    BackHandler(
        enabled = isOptionsOpen.value || isProfileOpen || showRewardsQr.value || selectedItem != null ||
            showExitDialog.value || isBrowseHub,
    ) {
        // Only the first matching branch runs, in priority order: rewards QR, options, profile,
        // details, then the exit dialog. With both the profile and details open, one press closes
        // only the profile.
        when {
            showRewardsQr.value -> showRewardsQr.value = false
            isOptionsOpen.value -> isOptionsOpen.value = false
            isProfileOpen -> {
                onCloseProfile()
                profileFocusRequester.requestFocus()
            }
            selectedItem != null -> {
                onCloseDetails()
                // The focus counter is bumped before content focus is requested.
                focusRequestCount.intValue += 1
                contentFocusRequester.requestFocus()
            }
            else -> showExitDialog.value = true
        }
    }

    // The QR code is loaded each time the overlay turns on. Turning it off does not reload it.
    LaunchedEffect(showRewardsQr.value) {
        if (showRewardsQr.value) {
            onLoadRewardsQrCode()
        }
    }

    // Re-arms hero focus whenever a browse hub has no details, profile or QR overlay. Bumping
    // focusResetCount or refreshKey re-runs this effect even when nothing else changed.
    LaunchedEffect(isBrowseHub, focusResetCount.intValue, selectedItem, isProfileOpen, showRewardsQr.value, refreshKey) {
        if (isBrowseHub && selectedItem == null && !isProfileOpen && !showRewardsQr.value) {
            isFirstFocus.value = true
        }
    }

    // Consumes the flag: hero focus is requested once and the flag is cleared. Writing false
    // restarts this effect, but the guard then skips.
    LaunchedEffect(isFirstFocus.value, isBrowseHub) {
        if (isFirstFocus.value && isBrowseHub) {
            heroFocusRequester.requestFocus()
            isFirstFocus.value = false
        }
    }

    // Each menu visibility or hub change bumps and saves the counter. Focus moves to the menu only
    // when the menu is shown on a browse hub.
    LaunchedEffect(showMenu, uiState.activeHub) {
        isMenuFocused.value = showMenu
        advanceCounter(uiState, menuFocusRequester, focusRequestCount, savedFocusRequestCount, true, showMenu && isBrowseHub)
    }

    // Each focusKey change bumps the counter without saving it and requests menu focus, except on
    // the EPG hub.
    LaunchedEffect(uiState.focusKey) {
        advanceCounter(uiState, menuFocusRequester, focusRequestCount, savedFocusRequestCount, false, true)
    }

    // Content takes focus at most once until hasFocusedContent is cleared by a hub change or by
    // the two effects below.
    LaunchedEffect(shouldFocusContent, isBrowseHub) {
        if (shouldFocusContent && !hasFocusedContent.value) {
            contentFocusRequester.requestFocus()
            hasFocusedContent.value = true
        }
    }

    // Ready but empty content, with no exit dialog showing, clears the flag so that a later run of
    // the content-focus effect can focus again.
    LaunchedEffect(isContentReady, hasContent, showExitDialog.value) {
        if (isContentReady && !hasContent && !showExitDialog.value) {
            hasFocusedContent.value = false
        }
    }

    // Content that is not ready clears the flag, whichever hub is active.
    LaunchedEffect(uiState.activeHub, isContentReady) {
        if (!isContentReady) {
            hasFocusedContent.value = false
        }
    }

    // Hands the request over to isMenuPending and resets itself, so a later request flips the key
    // again and re-triggers this effect.
    LaunchedEffect(isMenuRequested.value) {
        if (isMenuRequested.value) {
            isMenuPending.value = true
            isMenuRequested.value = false
        }
    }

    // A count of zero, the initial value, never requests the menu, and the EPG hub ignores
    // requests entirely.
    LaunchedEffect(menuRequestCount.intValue) {
        if (menuRequestCount.intValue > 0 && uiState.activeHub != HubScreen.EPG) {
            isMenuRequested.value = true
        }
    }

    // Descendants read the sign-in state through LocalIsSignedIn instead of receiving it as a
    // parameter.
    CompositionLocalProvider(LocalIsSignedIn provides isSignedIn) {
        HubScreenLayout(
            isBrowseHub, heroFocusRequester, selectedItem, isProfileOpen, uiState, onRequestPlayerControls,
            onContinueWatchingClick, isFirstFocus, showRewardsQr, focusResetCount, showMenu, context, isSignedIn,
            profileFocusRequester, detailsFocusRequester, menuFocusRequester, pointsBalance, isSigningOut,
            shouldFocusContent, contentFocusRequester, onSelectHub, onMenuFocusChanged, subscription,
            onAccountAction, onOpenProfile, onRewardsAction, isMenuRequested, videoContent, playerFocusRequester,
            hasFocusedContent, focusRequestCount, savedFocusRequestCount, menuRequestCount, isMenuPending,
            showExitDialog, lastSelectedItem, onItemSelected, onItemPlay, userProfile, isDetailsExpanded,
            onCloseDetails, appInfo, favoritesTab, favoriteTeams, favoritePlayers, isFavoritesLoading,
            favoritesMessage, favoritesError, onSelectFavoritesTab, onToggleTeam, onTogglePlayer, onLoadFavorites,
            onCloseProfile, onPrivacyPolicyClick, onTermsClick, onFaqClick, onSignOut, onLogOutDialogViewed,
            isDocumentLoading, document, documentError, onLoadPrivacyPolicy, onLoadTermsAndConditions, onLoadFaq,
            onClearDocument, rewardsQrCode, isOptionsOpen, onSectionItemClick,
        )
    }
}

// Sets a remembered flag (the setter the decompiled effect bodies call)
fun writeFlag(flag: androidx.compose.runtime.MutableState<Boolean>, value: Boolean) { flag.value = value }

// Bumps the focus request counter, optionally remembers it and moves focus outside the EPG hub
fun advanceCounter(
    uiState: UiState,
    focusRequester: FocusRequester,
    counter: MutableIntState,
    savedCounter: MutableIntState,
    saveCount: Boolean,
    requestFocus: Boolean,
) {
    // The counter is incremented before it is saved, so the saved value equals the new count. For
    // example, a counter at 3 becomes 4 and the saved value becomes 4.
    counter.intValue = counter.intValue + 1
    if (saveCount) {
        savedCounter.intValue = counter.intValue
    }
    // Checks uiState.hub rather than activeHub when deciding whether to skip EPG.
    if (requestFocus && uiState.hub != HubScreen.EPG) {
        focusRequester.requestFocus()
    }
}

/**
 * Scale changes animate instead of jumping. The view is attached to the controller only when a new
 * view instance appears.
 */
@Composable
fun LiveVideoSurface(modifier: Modifier, controller: PlaybackController, scale: VideoScale) {
    // surfaceState is read only when a view is first bound, so later emissions alone do not
    // re-attach the view.
    val surfaceState = controller.surfaceState.collectAsState()
    val boundView = remember { mutableStateOf<View?>(null) }
    // Animates toward scale.scaleX over scale.durationMillis. A new target restarts the animation
    // from the current value.
    val scaleX = animateFloatAsState(
        targetValue = scale.scaleX,
        animationSpec = tween(scale.durationMillis),
        label = "ixleLorVideoScaleX",
    )
    val scaleY = animateFloatAsState(
        targetValue = scale.scaleY,
        animationSpec = tween(scale.durationMillis),
        label = "ixleLorVideoScaleY",
    )
    Box(modifier = modifier.fillMaxSize().background(Color.Black)) {
        // factory creates the view once, and update runs on each recomposition that reads changed
        // state. The identity check means attachSurface runs once per view, while scaleX and
        // scaleY are applied on every update.
        AndroidView(
            factory = { viewContext -> controller.createSurfaceView(viewContext) },
            modifier = Modifier.fillMaxSize(),
            update = { view ->
                if (boundView.value !== view) {
                    boundView.value = view
                    controller.attachSurface(view, surfaceState.value)
                }
                view.scaleX = scaleX.value
                view.scaleY = scaleY.value
            },
        )
    }
}

/**
 * The background player's video in compiled form (explicit composer and change flags), as the decompiled
 * callers call it: [LiveVideoSurface] of [host]. The stand-in modifier carries no layout, so the surface fills
 * its parent.
 */
@Suppress("UNCHECKED_CAST")
fun PlayerViewport(modifier: l0.n_2, host: PlayerHost, scale: VideoScale, composer: Composer, changed: Int) {
    // Invokes the composable lambda directly with the given composer. changed is masked to its
    // lowest bit. host is passed where a PlaybackController is expected.
    val content: @Composable () -> Unit = { LiveVideoSurface(Modifier, host, scale) }
    (content as (Composer, Int) -> Unit)(composer, changed and 1)
}

/**
 * A rounded pill with an options icon and a label, drawn over the video.
 */
@Composable
fun PressForOptionsHint() {
    // Background and text colors are both reduced to 0.87 alpha. The border uses a fixed
    // translucent color.
    val backgroundColor = Color(0xFF0D0D0D).copy(alpha = 0.87f)
    val borderColor = Color(0x21F1F1F1)
    val textColor = Color(0xFFF1F1F1).copy(alpha = 0.87f)
    Row(
        modifier = Modifier
            .background(backgroundColor, CircleShape)
            .border(0.5.dp, borderColor, CircleShape)
            .padding(9.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A 20 dp ringed circle that centers the 14 dp icon.
        Box(
            modifier = Modifier.size(20.dp).border(0.5.dp, borderColor, CircleShape),
            contentAlignment = Alignment.Center,
        ) {
            Image(
                painter = painterResource(app.R.drawable.ic_options),
                contentDescription = null,
                modifier = Modifier.size(14.dp),
            )
        }
        Text(
            "Press for options",
            color = textColor,
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = AppFontFamily,
        )
    }
}

/** [PressForOptionsHint] in compiled form (explicit composer and change flags), as the decompiled callers call it. */
@JvmName("PressForOptionsHintCompiled")
@Suppress("UNCHECKED_CAST")
fun PressForOptionsHint(composer: Composer, changed: Int) {
    // Calls PressForOptionsHint the same way as PlayerViewport, keeping only the lowest bit of
    // changed.
    val content: @Composable () -> Unit = { PressForOptionsHint() }
    (content as (Composer, Int) -> Unit)(composer, changed and 1)
}

/**
 * Back presses inside the dialog and dismiss requests both route to onCancel. Only an explicit
 * exit choice calls onExit. The platform default width is turned off.
 */
@Composable
fun ExitAppDialog(onExit: () -> Unit, onCancel: () -> Unit, modifier: Modifier = Modifier) {
    // This registers its own back handler while the dialog is shown, so back cancels the dialog.
    BackHandler { onCancel() }
    AppDialog(
        onDismissRequest = onCancel,
        properties = DialogProperties(usePlatformDefaultWidth = false),
    ) {
        ExitAppDialogContent(onCancel = onCancel, onExit = onExit)
    }
}

// Walks the ContextWrapper chain until an Activity is found
fun findActivity(context: Context): Activity? {
    // Unwraps baseContext one level at a time. A theme wrapper around an Activity returns the
    // Activity after one step. An application context ends at a base that is not a wrapper, so the
    // result is null.
    var current = context
    while (current is ContextWrapper) {
        if (current is Activity) {
            return current
        }
        current = current.baseContext
    }
    if (current is Activity) {
        return current
    }
    return null
}

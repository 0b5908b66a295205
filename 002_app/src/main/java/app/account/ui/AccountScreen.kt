/*
 * Builds the account side panel for a focus-driven TV UI. It switches between a signed-in profile
 * panel, a signed-out panel, an edit-profile form and a legal document viewer. AccountScreen holds
 * which view is showing and which legal document was closed last, and passes that down so the
 * chosen panel can put focus back on the matching button. Both panels lay out the same scaled
 * column of MenuButton rows, linked by explicit up/down focus properties. The buttons ignore
 * clicks until the panel's launch effect has requested initial focus.
 */
package app.account.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.data.LegalContent
import app.data.ProfileData
import app.data.ProfileStatus
import app.ui.input.tvClickable
import app.theme.AppFontFamily
import ui.scaledDp
import coil.compose.AsyncImage

const val ZeroValue = 0

// Near-black and off-white tints used across the account panel.
val TintDark = Color(0xFF0D0D0D).copy(alpha = 0.78f)
val TintLight = Color(0xFFF1F1F1).copy(alpha = 0.87f)
val TintMuted = Color(0xFFF1F1F1).copy(alpha = 0.55f)
/**
 * TintAccent fills unfocused menu buttons and TintBright fills the focused one; MenuButton swaps
 * between them.
 */
val TintAccent = Color(0xFF0D0D0D).copy(alpha = 0.62f)
val TintBright = Color(0xFFF1F1F1).copy(alpha = 0.97f)
/**
 * TintFaint is the border of unfocused buttons; TintPale is the ring around the avatar circle.
 */
val TintFaint = Color(0xFFF1F1F1).copy(alpha = 0.13f)
val TintPale = Color(0xFFF1F1F1).copy(alpha = 0.21f)

/**
 * Signed-in panel: avatar with an optional count badge, name, masked phone, four menu buttons and
 * a version footer. returnFocusTo decides which button gets focus when the panel enters
 * composition.
 */
@Composable fun ProfileContent(
    profile: ProfileData?,
    avatarCount: Int?,
    status: ProfileStatus?,
    returnFocusTo: LegalDocument?,
    onEditClick: () -> Unit,
    onPrivacyPolicyClick: () -> Unit,
    onTermsClick: () -> Unit,
    onConfirmLogOut: () -> Unit,
    onLogOutClick: () -> Unit,
    modifier: Modifier) {
    val privacyFocus = remember { FocusRequester() }
    val termsFocus = remember { FocusRequester() }
    val logOutFocus = remember { FocusRequester() }
    val editFocus = remember { FocusRequester() }
    // Passed to every MenuButton as enabled, so clicks that arrive before the initial focus
    // request has run are dropped. Because AccountScreen swaps this panel out while a document or
    // the edit form is showing, it resets to false on each return.
    var buttonsEnabled by remember { mutableStateOf(false) }
    var showLogOutDialog by remember { mutableStateOf(false) }

    // Put focus back on the button of the document that was last open, then unlock the buttons.
    LaunchedEffect(Unit) {
        // Anything other than TERMS, including null and PRIVACY_POLICY, lands on Privacy Policy,
        // so Edit Profile never gets initial focus. The effect keys on Unit, so it runs once each
        // time the panel enters composition.
        if (returnFocusTo == LegalDocument.TERMS) termsFocus.requestFocus() else privacyFocus.requestFocus()
        buttonsEnabled = true
    }

    // Confirm closes the dialog before calling onConfirmLogOut; dismiss only closes it, and
    // nothing is logged out.
    if (showLogOutDialog) {
        LogOutDialog(
            onConfirm = {
                showLogOutDialog = false
                onConfirmLogOut()
            },
            onDismiss = { showLogOutDialog = false })
    }

    // These values match those in SignedOutContent, so the panel keeps the same width and button
    // geometry when the signed-in state changes.
    val panelWidth = scaledDp(620f)
    val avatarSize = scaledDp(120f)
    val sidePadding = scaledDp(90f)
    val buttonHeight = scaledDp(52f)
    val cornerRadius = scaledDp(8f)
    val buttonPadding = scaledDp(18f)
    val buttonSpacing = scaledDp(18f)
    val iconSize = scaledDp(28f)
    val topSpacing = scaledDp(100f)
    val badgeHeight = scaledDp(36f)

    Column(
        modifier = modifier
            .width(panelWidth)
            .fillMaxHeight()
            .background(TintDark)
            .padding(horizontal = sidePadding),
        horizontalAlignment = Alignment.CenterHorizontally) {
        Spacer(Modifier.height(topSpacing))
        // BottomCenter puts the badge on the avatar's lower edge. The offset of a third of
        // badgeHeight (36 scaled gives 12) pushes it partly below the circle.
        Box(contentAlignment = Alignment.BottomCenter) {
            Box(
                modifier = Modifier.size(avatarSize).clip(CircleShape).border(1.dp, TintPale, CircleShape),
                contentAlignment = Alignment.Center) {
                val avatarUrl = profile?.profileImageUrl
                // A null or blank URL shows the local drawable directly. Otherwise the same
                // drawable serves as placeholder while loading and as the fallback on error.
                if (!avatarUrl.isNullOrBlank()) {
                    AsyncImage(
                        model = avatarUrl,
                        contentDescription = null,
                        modifier = Modifier.size(avatarSize).clip(CircleShape),
                        placeholder = painterResource(id = app.R.drawable.accounts),
                        error = painterResource(id = app.R.drawable.accounts),
                        contentScale = ContentScale.Crop)
                } else {
                    Image(
                        painter = painterResource(id = app.R.drawable.accounts),
                        contentDescription = null,
                        modifier = Modifier.size(avatarSize))
                }
            }
            // The badge appears only when a count is given; a count of 0 still shows "0".
            if (avatarCount != null) {
                Row(
                    modifier = Modifier
                        .offset(y = badgeHeight / 3)
                        .background(Color(0xFF2D1F6E), RoundedCornerShape(50))
                        .border(1.dp, Color(0xFF5A4A9E), RoundedCornerShape(50))
                        .padding(horizontal = 6.dp, vertical = 2.dp),
                    horizontalArrangement = Arrangement.spacedBy(3.dp),
                    verticalAlignment = Alignment.CenterVertically) {
                    Image(
                        painter = painterResource(id = app.R.drawable.ic_points),
                        contentDescription = null,
                        modifier = Modifier.size(scaledDp(18f)))
                    Text(
                        text = avatarCount.toString(),
                        color = Color.White,
                        fontSize = 11.sp,
                        fontWeight = FontWeight.Black,
                        fontFamily = AppFontFamily)
                }
            }
        }
        Spacer(Modifier.height(scaledDp(20f)))
        // Falls back from displayName to email, then to empty text, which hides the line. A
        // displayName that is blank but not null is not replaced by email, so the line is hidden
        // in that case too.
        val displayName = profile?.displayName ?: profile?.email ?: ""
        if (displayName.isNotBlank()) {
            Text(
                text = displayName,
                color = TintLight,
                fontSize = 18.sp,
                fontWeight = FontWeight.Black,
                fontFamily = AppFontFamily,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1)
        }
        // Only the last four digits of the phone number are shown.
        val maskedPhone = profile?.phone?.let { phone ->
            val digits = phone.filter { it.isDigit() }
            // Non-digits are stripped before counting. For example, "+1 (555) 123-4567" gives
            // digits "15551234567", and the line shows bullet groups followed by "4567". With
            // fewer than four digits the raw phone string is shown unchanged.
            if (digits.length >= 4) "\u2022\u2022\u2022-\u2022\u2022\u2022-" + digits.takeLast(4) else phone
        }
        if (!maskedPhone.isNullOrBlank()) {
            Spacer(Modifier.height(scaledDp(4f)))
            Text(
                text = maskedPhone,
                color = TintMuted,
                fontSize = 12.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = AppFontFamily)
        }
        Spacer(Modifier.height(scaledDp(80f)))
        // Focus moves down Edit → Privacy → Terms → Log Out and back up. Edit has no explicit up
        // link and Log Out has no explicit down link, so those directions use default focus
        // search.
        Column(verticalArrangement = Arrangement.spacedBy(buttonSpacing)) {
            MenuButton(
                "Edit Profile", app.R.drawable.accounts, buttonsEnabled, buttonHeight, iconSize, buttonPadding, cornerRadius,
                Modifier.fillMaxWidth().focusRequester(editFocus).focusProperties { down = privacyFocus },
                onEditClick)
            MenuButton(
                "Privacy Policy", app.R.drawable.ic_document, buttonsEnabled, buttonHeight, iconSize, buttonPadding, cornerRadius,
                Modifier.fillMaxWidth().focusRequester(privacyFocus).focusProperties {
                    up = editFocus
                    down = termsFocus
                },
                onPrivacyPolicyClick)
            MenuButton(
                "Terms and Conditions", app.R.drawable.ic_document, buttonsEnabled, buttonHeight, iconSize, buttonPadding, cornerRadius,
                Modifier.fillMaxWidth().focusRequester(termsFocus).focusProperties {
                    up = privacyFocus
                    down = logOutFocus
                },
                onTermsClick)
            MenuButton(
                "Log Out", app.R.drawable.ic_logout, buttonsEnabled, buttonHeight, iconSize, buttonPadding, cornerRadius,
                Modifier.fillMaxWidth().focusRequester(logOutFocus).focusProperties { up = termsFocus },
                {
                    // The log-out callback fires as soon as the button is pressed, before the
                    // confirmation dialog opens. The actual log-out happens only through
                    // onConfirmLogOut.
                    onLogOutClick()
                    showLogOutDialog = true
                })
        }
        // The weighted spacer takes the leftover height, which pins the version text near the
        // bottom of the panel.
        Spacer(Modifier.weight(1f))
        Text(
            text = "APP VERSION 2.2",
            modifier = Modifier.align(Alignment.CenterHorizontally),
            color = TintMuted,
            fontSize = 8.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = AppFontFamily)
        Spacer(Modifier.height(scaledDp(40f)))
    }
}

// Single menu button used by the account panels; it inverts its colours while focused.
@Composable fun MenuButton(
    label: String,
    iconRes: Int,
    enabled: Boolean,
    height: Dp,
    iconSize: Dp,
    horizontalPadding: Dp,
    cornerRadius: Dp,
    modifier: Modifier,
    onClick: () -> Unit) {
    // Set from onFocusChanged on this node. It drives the colour swap: bright fill with dark
    // content when focused, dark fill with light content and a faint border otherwise.
    var focused by remember { mutableStateOf(false) }
    val shape = RoundedCornerShape(cornerRadius)
    val background = if (focused) TintBright else TintAccent
    val borderWidth = if (focused) 0.dp else 1.dp
    val contentColor = if (focused) Color(0xFF0D0D0D) else TintLight
    val iconTint = ColorFilter.tint(contentColor)
    Row(
        modifier = modifier
            .height(height)
            .background(background, shape)
            .then(if (borderWidth > 0.dp) Modifier.border(borderWidth, TintFaint, shape) else Modifier)
            .onFocusChanged { focused = it.isFocused }
            .focusable()
            .tvClickable { if (enabled) onClick() }
            .padding(horizontal = horizontalPadding),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.CenterVertically) {
        Image(
            painter = painterResource(id = iconRes),
            contentDescription = null,
            modifier = Modifier.size(iconSize),
            colorFilter = iconTint)
        Text(
            text = label,
            color = contentColor,
            fontSize = 14.sp,
            fontWeight = FontWeight.ExtraBold,
            fontFamily = AppFontFamily,
            maxLines = 1)
    }
}

/**
 * Picks one of four views in priority order. An open document wins, then the edit form (signed in
 * only), then the profile panel, else the signed-out panel. It owns the document and edit-form
 * state so back presses and return focus work across those views.
 */
@Composable fun AccountScreen(
    isSignedIn: Boolean,
    profile: ProfileData?,
    avatarCount: Int?,
    status: ProfileStatus?,
    userSetup: UserSetupStatus?,
    tiles: List<*>,
    downloads: List<*>,
    playTrailersInList: Boolean,
    user: String,
    pass: String,
    onUserChange: (String) -> Unit,
    onPassChange: (String) -> Unit,
    onUserSetupChange: (UserSetupStatus) -> Unit,
    onEditProfileClick: () -> Unit,
    onSignInClick: () -> Unit,
    onPrivacyPolicyClick: () -> Unit,
    onTermsClick: () -> Unit,
    onBack: () -> Unit,
    onConfirmLogOut: () -> Unit,
    onLogOutClick: () -> Unit,
    isDocumentLoading: Boolean,
    document: LegalContent?,
    documentError: String?,
    onPrivacyPolicyOpen: () -> Unit,
    onTermsOpen: () -> Unit,
    onDeleteAccount: () -> Unit,
    onDocumentClosed: () -> Unit,
    modifier: Modifier = Modifier) {
    var showEditProfile by remember { mutableStateOf(false) }
    // Non-null means the document viewer is showing; the enum value also supplies its title.
    var openDocument by remember { mutableStateOf<LegalDocument?>(null) }
    // The document closed last, so focus can return to its button.
    var lastDocument by remember { mutableStateOf<LegalDocument?>(null) }

    // Back closes the edit form. Back in the document viewer does the same three steps as the
    // viewer's own close callback: record the document as lastDocument, clear it, and notify
    // onDocumentClosed.
    BackHandler(enabled = showEditProfile) { showEditProfile = false }
    BackHandler(enabled = openDocument != null) {
        lastDocument = openDocument
        openDocument = null
        onDocumentClosed()
    }

    // This branch ignores isSignedIn, so a document opened from either panel stays on screen until
    // it is closed.
    if (openDocument != null) {
        LegalDocumentScreen(
            openDocument!!.title, isDocumentLoading, document, documentError,
            {
                lastDocument = openDocument
                openDocument = null
                onDocumentClosed()
            },
            modifier)
    } else if (isSignedIn && showEditProfile) {
        EditProfileForm(
            userSetup, tiles, downloads, playTrailersInList, user, pass,
            onUserChange, onPassChange, onUserSetupChange,
            { showEditProfile = false },
            modifier)
    } else if (isSignedIn) {
        // Each document handler calls the click callback, then the open callback so loading can
        // begin, and then switches the view by setting openDocument.
        ProfileContent(
            profile, avatarCount, status, lastDocument,
            {
                onEditProfileClick()
                showEditProfile = true
            },
            {
                onPrivacyPolicyClick()
                onPrivacyPolicyOpen()
                openDocument = LegalDocument.PRIVACY_POLICY
            },
            {
                onTermsClick()
                onTermsOpen()
                openDocument = LegalDocument.TERMS
            },
            onConfirmLogOut, onLogOutClick, modifier)
    } else {
        // The document wiring matches the signed-in branch, so the viewer and the return-focus
        // logic work the same whether or not the user is signed in.
        SignedOutContent(
            onSignInClick,
            {
                onPrivacyPolicyClick()
                onPrivacyPolicyOpen()
                openDocument = LegalDocument.PRIVACY_POLICY
            },
            {
                onTermsClick()
                onTermsOpen()
                openDocument = LegalDocument.TERMS
            },
            lastDocument, modifier)
    }
}

/**
 * Signed-out panel with Sign In, Privacy Policy and Terms buttons. It uses the same layout values
 * and the same focus-then-enable start-up as ProfileContent.
 */
@Composable fun SignedOutContent(
    onSignInClick: () -> Unit,
    onPrivacyPolicyClick: () -> Unit,
    onTermsClick: () -> Unit,
    returnFocusTo: LegalDocument?,
    modifier: Modifier) {
    val signInFocus = remember { FocusRequester() }
    val privacyFocus = remember { FocusRequester() }
    val termsFocus = remember { FocusRequester() }
    var buttonsEnabled by remember { mutableStateOf(false) }

    // Put focus back on the button of the document that was last open, then unlock the buttons.
    LaunchedEffect(Unit) {
        // Every case of the nullable enum is covered. With no previous document, focus goes to
        // Sign In.
        when (returnFocusTo) {
            LegalDocument.PRIVACY_POLICY -> privacyFocus.requestFocus()
            LegalDocument.TERMS -> termsFocus.requestFocus()
            null -> signInFocus.requestFocus()
        }
        // Set only after the focus request, so buttons stay inert until focus has been placed.
        buttonsEnabled = true
    }

    val panelWidth = scaledDp(620f)
    val avatarSize = scaledDp(120f)
    val sidePadding = scaledDp(90f)
    val buttonHeight = scaledDp(52f)
    val cornerRadius = scaledDp(8f)
    val buttonPadding = scaledDp(18f)
    val buttonSpacing = scaledDp(18f)
    val iconSize = scaledDp(28f)
    val topSpacing = scaledDp(100f)

    Column(
        modifier = modifier
            .width(panelWidth)
            .fillMaxHeight()
            .background(TintDark)
            .padding(horizontal = sidePadding),
        horizontalAlignment = Alignment.CenterHorizontally) {
        Spacer(Modifier.height(topSpacing))
        Box(modifier = Modifier.size(avatarSize).clip(CircleShape), contentAlignment = Alignment.Center) {
            Image(
                painter = painterResource(id = app.R.drawable.accounts),
                contentDescription = null,
                modifier = Modifier.size(avatarSize))
        }
        // Together these spacers leave 96 scaled units between the avatar and the first button;
        // there is no name or phone line in between.
        Spacer(Modifier.height(scaledDp(16f)))
        Spacer(Modifier.height(scaledDp(80f)))
        // Focus moves down Sign In → Privacy → Terms and back up, with no explicit link above Sign
        // In or below Terms.
        Column(verticalArrangement = Arrangement.spacedBy(buttonSpacing)) {
            MenuButton(
                "Sign In", app.R.drawable.ic_sign_in, buttonsEnabled, buttonHeight, iconSize, buttonPadding, cornerRadius,
                Modifier.fillMaxWidth().focusRequester(signInFocus).focusProperties { down = privacyFocus },
                onSignInClick)
            MenuButton(
                "Privacy Policy", app.R.drawable.ic_document, buttonsEnabled, buttonHeight, iconSize, buttonPadding, cornerRadius,
                Modifier.fillMaxWidth().focusRequester(privacyFocus).focusProperties {
                    up = signInFocus
                    down = termsFocus
                },
                onPrivacyPolicyClick)
            MenuButton(
                "Terms and Conditions", app.R.drawable.ic_document, buttonsEnabled, buttonHeight, iconSize, buttonPadding, cornerRadius,
                Modifier.fillMaxWidth().focusRequester(termsFocus).focusProperties { up = privacyFocus },
                onTermsClick)
        }
        // As in the signed-in panel, this spacer pushes the version footer toward the bottom.
        Spacer(Modifier.weight(1f))
        Text(
            text = "APP VERSION 2.2",
            modifier = Modifier.align(Alignment.CenterHorizontally),
            color = TintMuted,
            fontSize = 8.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = AppFontFamily)
        Spacer(Modifier.height(scaledDp(40f)))
    }
}

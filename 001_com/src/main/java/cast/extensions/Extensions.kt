/*
 * Gathers free-standing helpers: Compose screens for a TV channel list and a two-step phone
 * sign-in, helpers that read and build Kotlin compiler function types, executor wrappers that log
 * instead of throwing, Gson readers for device and session records, and a media player release
 * routine. The function-type helpers share one argument layout: context receivers first, then an
 * optional extension receiver, then value parameters, with the return type last.
 * createFunctionType writes that layout, and contextReceiverTypes, receiverTypeOrNull and
 * valueParameterTypes read it back by index. submitSafely and getSafely fit together, since a
 * rejected submission yields a null Future that getSafely turns into a null result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package cast.extensions

import android.content.SharedPreferences
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Build
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.focusGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draganddrop.DragAndDropNode
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.node.requireLayoutNode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.work.impl.model.WorkGenerationalId
import androidx.work.impl.model.WorkSpec
import coil3.compose.AsyncImage
import com.datadog.android.api.InternalLogger
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import components.SignInButton
import components.SignInHeader
import components.SignInSidePanel
import epg.ChannelListBackground
import epg.ChannelRowHeight
import epg.EpgChannel
import java.io.Reader
import java.lang.reflect.Field
import java.util.concurrent.Callable
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Future
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import org.jetbrains.kotlin.builtins.KotlinBuiltIns
import org.jetbrains.kotlin.builtins.StandardNames
import org.jetbrains.kotlin.builtins.functions.FunctionTypeKind
import org.jetbrains.kotlin.descriptors.ClassDescriptor
import org.jetbrains.kotlin.descriptors.ClassifierDescriptor
import org.jetbrains.kotlin.descriptors.annotations.Annotations
import org.jetbrains.kotlin.descriptors.annotations.BuiltInAnnotationDescriptor
import org.jetbrains.kotlin.name.ClassId
import org.jetbrains.kotlin.name.FqName
import org.jetbrains.kotlin.name.Name
import org.jetbrains.kotlin.resolve.DescriptorUtils
import org.jetbrains.kotlin.resolve.constants.IntValue
import org.jetbrains.kotlin.resolve.constants.StringValue
import org.jetbrains.kotlin.types.KotlinType
import org.jetbrains.kotlin.types.SimpleType
import org.jetbrains.kotlin.types.TypeProjection
import phoneinput.CountryCodeButton
import phoneinput.CountryPicker
import phoneinput.PhoneNumberField
import phoneinput.isTenDigitCountry
import signin.CodeBoxBackground
import signin.PhoneSignInState
import signin.PhoneStep
import signin.SignInPanelBackground
import app.theme.AppFontFamily
import theme.CodeBoxBorderWidth
import theme.CodeBoxCornerRadius
import theme.Orange
import theme.TvText
import ui.scaledDp
import ui.scaledSp

@JvmField
var sharedPrefs: SharedPreferences? = null

@JvmField
var prefsEditor: SharedPreferences.Editor? = null

/**
 * Starts null; like every field in this group it is a bare static that any caller can overwrite.
 */
@JvmField
var reflectField: Field? = null

/**
 * Starts false and is a plain unsynchronised static, like reflectField above.
 */
@JvmField
var reflectFieldFetched: Boolean = false

@JvmField
var reflectClass: Class<*>? = null

@JvmField
var reflectClassFetched: Boolean = false

@JvmField
var extraReflectField: Field? = null

@JvmField
var extraReflectFieldFetched: Boolean = false

@JvmField
var lastReflectField: Field? = null

@JvmField
var lastReflectFieldFetched: Boolean = false

/**
 * Compile-time constant that is inlined at each use site, so callers must be recompiled to see a
 * changed value.
 */
const val NO_INDEX = 0

/**
 * Vertical list of channel rows with selection highlight.
 *
 * @param channels  Ordered list from the loaded playlist (may be empty on first open).
 * @param selectedIndex  Currently-active channel index for visual highlight.
 */
@Composable
fun ChannelList(
    channels: List<EpgChannel>,
    selectedIndex: Int,
    verticalScrollState: ScrollState,
    modifier: Modifier,
) {
    // Scrolling uses the caller-owned verticalScrollState, so the caller can read or drive the
    // position; background comes before verticalScroll, so it fills the viewport and does not
    // scroll with the rows.
    Column(
        modifier = modifier
            .background(ChannelListBackground, RectangleShape)
            .verticalScroll(verticalScrollState, enabled = true)
    ) {
        // With no channels, six rows named "Channel 1" to "Channel 6" are drawn instead;
        // selectedIndex still applies, so index 0 highlights "Channel 1" and an index of 6 or more
        // highlights nothing.
        if (channels.isEmpty()) {
            // Placeholder rows while no channels are loaded.
            repeat(6) { idx ->
                ChannelRow(
                    channelName  = "Channel ${idx + 1}",
                    logoUrl      = null,
                    isSelected   = idx == selectedIndex,
                    hasMediaRef  = false,
                )
            }
        } else {
            // Selection is matched by list position, not by channel identity, so reordering the
            // list moves the highlight; the Watching badge appears for exactly the channels whose
            // id is null.
            channels.forEachIndexed { index, channel ->
                ChannelRow(
                    channelName  = channel.name,
                    logoUrl      = channel.logoUrl,
                    isSelected   = index == selectedIndex,
                    hasMediaRef  = channel.id == null,
                )
            }
        }
    }
}

/**
 * Single channel row: logo (or the channel name when there is no logo)
 * plus a "Watching" badge in the bottom-end corner.
 */
@Composable
fun ChannelRow(
    channelName: String,
    logoUrl: String?,
    isSelected: Boolean,
    hasMediaRef: Boolean,
    modifier: Modifier = Modifier,
) {
    // ARGB literal whose leading 0x36 byte is the alpha, so the selected row gets a faint
    // translucent fill; unselected rows stay transparent and the list background shows through.
    val rowBg = if (isSelected) Color(0x36F1F1F1) else Color.Transparent

    // Fill and the optional 1 dp border are applied before padding, so they cover the full row
    // height while the 8 dp inset applies only to the logo, name and badge.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(ChannelRowHeight)
            .background(rowBg, RectangleShape)
            .then(
                if (isSelected) Modifier.border(1.dp, Color(0x14F1F1F1), RectangleShape) else Modifier
            )
            .drawBehind { }
            .padding(horizontal = 8.dp, vertical = 8.dp),
        contentAlignment = Alignment.CenterStart,
    ) {

        // ── Channel logo or channel name ─────────────────────────────────
        if (logoUrl != null) {
            // Cropped into a 24 dp strip with rounded corners; channelName serves as the
            // accessibility description.
            AsyncImage(
                model = logoUrl,
                contentDescription = channelName,
                modifier = Modifier.fillMaxWidth().height(24.dp).clip(RoundedCornerShape(4.dp)),
                contentScale = ContentScale.Crop,
            )
        } else {
            // Shown only when there is no logo; it wraps to at most two lines, bold white when
            // selected and semibold TvText otherwise.
            Text(
                text       = channelName,
                color      = if (isSelected) Color.White else TvText,
                fontSize   = 11.sp,
                fontWeight = if (isSelected) FontWeight.Bold else FontWeight.SemiBold,
                fontFamily = AppFontFamily,
                maxLines   = 2,
            )
        }

        // ── "Watching" indicator ─────────────────────────────────────────
        if (hasMediaRef) {
            // Aligned to the bottom end of the Box, so it overlays the logo or name instead of
            // taking space of its own.
            Row(
                modifier = Modifier.align(Alignment.BottomEnd),
                horizontalArrangement = Arrangement.spacedBy(3.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Color.Unspecified turns tinting off, so the drawable keeps its own colours; the
                // null description leaves the meaning to the Watching text beside it.
                Icon(
                    painter = painterResource(app.R.drawable.ic_watching),
                    contentDescription = null,
                    modifier = Modifier.size(12.dp),
                    tint = Color.Unspecified,
                )
                Text(
                    text       = "Watching",
                    color      = Color.White.copy(alpha = 0.71f),
                    fontSize   = 9.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = AppFontFamily,
                )
            }
        }
    }
}

/**
 * Phone sign-in screen: a side panel on the left and, on the right, either the phone
 * number step or the verification code step with an on-screen keypad.
 */
@Composable
fun PhoneSignInContent(
    modifier: Modifier = Modifier,
    state: PhoneSignInState,
    onSelectCountry: (isoCode: String) -> Unit,
    onShowCountryPicker: () -> Unit,
    onHideCountryPicker: () -> Unit,
    onAppendPhoneDigit: (digit: String) -> Unit,
    onBackspacePhone: () -> Unit,
    onAppendOtpDigit: (digit: String) -> Unit,
    onBackspaceOtp: () -> Unit,
    onSendCode: () -> Unit,
    onVerifyOtp: () -> Unit,
    onBack: () -> Unit,
    onResend: () -> Unit,
    onDismiss: () -> Unit,
    onRetry: () -> Unit,
) {
    // Every step that is not a PhoneStep is treated as the code-entry step throughout this
    // function.
    val isPhoneStep = state.step is PhoneStep
    val countryFocus = remember { FocusRequester() }
    val primaryButtonFocus = remember { FocusRequester() }
    val secondaryButtonFocus = remember { FocusRequester() }
    val keypadEdgeFocus = remember { FocusRequester() }
    val keypadFocus = remember { FocusRequester() }
    val phoneNumber = state.phoneNumber
    // Digits of the phone number with all other characters dropped; for example "(555) 123-4567"
    // gives "5551234567", of length 10.
    val otpText = phoneNumber.filter { it.isDigit() }
    // For a country where isTenDigitCountry holds, the number is complete only with exactly 10
    // digits, so 9 or 11 both fail; any other country needs just one character.
    val phoneComplete = if (isTenDigitCountry(state.selectedCountry)) otpText.length == 10 else phoneNumber.length > 0
    val code = state.otpCode
    val countdown = state.resendCountdown
    val isVerifying = state.isVerifying
    val error = state.errorMessage
    // The primary action is only available while idle and with complete input.
    val canPrimary = if (!isVerifying && countdown == 0) {
        if (isPhoneStep) phoneComplete else code.length >= 6 && error == null
    } else {
        false
    }

    // Initial focus goes to the keypad; runCatching absorbs the exception requestFocus throws when
    // the requester is not yet attached to a node.
    LaunchedEffect(Unit) {
        runCatching { keypadFocus.requestFocus() }
    }
    // Refocuses the keypad whenever the step changes or a send finishes, so typing can resume
    // without navigating.
    LaunchedEffect(state.step, state.isSending) {
        if (!state.isSending) runCatching { keypadFocus.requestFocus() }
    }
    // Auto-submit: once the code step holds six or more digits and no error, focus moves to the
    // primary button and onVerifyOtp runs; keying on code.length makes it fire once per length
    // change, not on every recomposition.
    LaunchedEffect(state.step, code.length) {
        if (state.step !is PhoneStep && state.otpCode.length >= 6 && state.errorMessage == null) {
            runCatching { primaryButtonFocus.requestFocus() }
            onVerifyOtp()
        }
    }
    // After ten phone digits, focus jumps to the primary button, but the code is sent only when
    // the user presses it.
    LaunchedEffect(state.step, otpText.length) {
        if (state.step is PhoneStep && otpText.length == 10) {
            runCatching { primaryButtonFocus.requestFocus() }
        }
    }
    // Each new error message sends focus back to the keypad so the input can be corrected.
    LaunchedEffect(error) {
        if (state.errorMessage != null) runCatching { keypadFocus.requestFocus() }
    }
    // Every change to a non-null message calls onRetry; a change back to null does nothing.
    LaunchedEffect(state.message) {
        if (state.message != null) onRetry()
    }

    // The outer Box lets the message banner below overlay the two-column layout from the top
    // start.
    Box(modifier = modifier.fillMaxSize()) {
        Row(modifier = Modifier.fillMaxSize()) {
            // Weights 0.68 and 0.32 split the width between the side panel and the form column.
            SignInSidePanel(modifier = Modifier.weight(0.68f))
            // focusGroup groups the form's focusable children so D-pad traversal moves through
            // them together.
            Column(
                modifier = Modifier
                    .weight(0.32f)
                    .fillMaxSize()
                    .background(SignInPanelBackground, RectangleShape)
                    .padding(horizontal = scaledDp(90f), vertical = scaledDp(80f))
                    .focusGroup()
            ) {
                // On the code step the subtitle names the destination taken from state.sentTo.
                SignInHeader(
                    title = if (isPhoneStep) "Get Started" else "Enter Code",
                    subtitle = if (isPhoneStep) "Enter your phone number to sign in or create an account"
                        else "We sent a verification code to ${state.sentTo}",
                )
                Spacer(modifier = Modifier.height(scaledDp(52f)))

                // ── Country code + phone number, or the code boxes
                if (isPhoneStep) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(scaledDp(12f)),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        CountryCodeButton(
                            selectedCountry = state.selectedCountry,
                            onClick         = onShowCountryPicker,
                            modifier        = Modifier.focusRequester(countryFocus).height(scaledDp(72f)),
                            enabled         = !isVerifying,
                        )
                        // Display only: digits arrive through the keypad callbacks, and the field
                        // shows an error state only on the phone step.
                        PhoneNumberField(
                            value    = phoneNumber,
                            isError  = error != null && isPhoneStep,
                            modifier = Modifier.weight(1f).height(scaledDp(72f)),
                        )
                    }
                } else {
                    // Passes error != null as the second argument, which CodeBoxes uses to make
                    // every border orange.
                    CodeBoxes(code, error != null, Modifier.fillMaxWidth())
                }
                // While the country picker is open on the phone step, it replaces the error line,
                // keypad and both buttons.
                if (state.showCountryPicker && isPhoneStep) {
                    CountryPicker(
                        countries       = state.countries,
                        selectedCountry = state.selectedCountry,
                        onSelect        = onSelectCountry,
                    )
                } else {
                    // Fixed 40 dp height reserves room for the error text, so the keypad does not
                    // jump when an error appears or clears.
                    Box(
                        modifier = Modifier
                            .height(scaledDp(40f))
                            .padding(top = scaledDp(8f))
                    ) {
                        if (error != null) {
                            Text(
                                text       = state.errorMessage,
                                color      = Orange,
                                fontSize   = scaledSp(18f),
                                fontFamily = AppFontFamily,
                            )
                        }
                    }
                    Spacer(modifier = Modifier.height(scaledDp(80f)))
                    // Digit, backspace and clear are routed to the phone or code handlers by step;
                    // the keypad is disabled while verifying or sending.
                    NumericKeypad(
                        onDigit = { digit ->
                            if (isPhoneStep) onAppendPhoneDigit(digit) else onAppendOtpDigit(digit)
                        },
                        onBackspace = { if (isPhoneStep) onBackspacePhone() else onBackspaceOtp() },
                        onClear = {
                            repeat(if (isPhoneStep) state.phoneNumber.length else state.otpCode.length) {
                                // Clear is a run of backspaces, one per character in the state
                                // this composition saw; a 4-digit code fires onBackspaceOtp four
                                // times.
                                if (isPhoneStep) onBackspacePhone() else onBackspaceOtp()
                            }
                        },
                        upFocus            = if (isPhoneStep) countryFocus else null,
                        primaryButtonFocus = primaryButtonFocus,
                        secondaryButtonFocus = secondaryButtonFocus,
                        primaryEnabled     = canPrimary,
                        edgeFocus          = keypadEdgeFocus,
                        focusRequester     = keypadFocus,
                        enabled            = !isVerifying && !state.isSending,
                    )
                    Spacer(modifier = Modifier.height(scaledDp(60f)))
                    // Shared by both steps: during a countdown it reads "Retry in Ns" and stays
                    // disabled because canPrimary is false, and it shows loading while verifying.
                    SignInButton(
                        text           = if (countdown > 0) "Retry in ${countdown}s"
                            else if (isPhoneStep) "Get Verification Code" else "Continue",
                        onClick        = { if (isPhoneStep) onSendCode() else onVerifyOtp() },
                        modifier       = Modifier.fillMaxWidth().focusProperties { down = secondaryButtonFocus },
                        focusRequester = primaryButtonFocus,
                        upFocus        = keypadEdgeFocus,
                        downFocus      = secondaryButtonFocus,
                        enabled        = canPrimary && !isVerifying,
                        loading        = state.isVerifying,
                    )
                    Spacer(modifier = Modifier.height(scaledDp(16f)))
                    // On the phone step this is Cancel and is always enabled; on the code step it
                    // requests a new code, enabled only at countdown 0 with no send in progress,
                    // and shows loading while sending.
                    SignInButton(
                        text           = if (isPhoneStep) "Cancel"
                            else if (countdown > 0) "Retry in ${countdown}s" else "Get a New Code",
                        onClick        = { if (isPhoneStep) onBack() else onResend() },
                        modifier       = Modifier.fillMaxWidth(),
                        focusRequester = secondaryButtonFocus,
                        upFocus        = keypadEdgeFocus,
                        leftFocus      = FocusRequester.Default,
                        rightFocus     = FocusRequester.Default,
                        enabled        = isPhoneStep || (countdown == 0 && !state.isSending),
                        compact        = false,
                        loading        = !isPhoneStep && state.isSending,
                    )
                }
            }
        }
        // Banner for state.message slides in from above its own height and fades; orEmpty supplies
        // an empty string while the exit animation still composes the text after the message is
        // cleared.
        AnimatedVisibility(
            visible  = state.message != null,
            modifier = Modifier.align(Alignment.TopStart).padding(scaledDp(40f)),
            enter    = slideInVertically { -it } + fadeIn(),
            exit     = slideOutVertically { -it } + fadeOut(),
        ) {
            Text(
                text       = state.message.orEmpty(),
                color      = Color.White,
                fontFamily = AppFontFamily,
            )
        }
    }
}

/** Six-box verification code row; the box after the last digit shows a dot. */
@Composable
fun CodeBoxes(
    code: String,
    monospace: Boolean,
    modifier: Modifier,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(scaledDp(10f)),
    ) {
        // Always six boxes: for code "123", boxes 0 to 2 show digits, box 3 is active with a dot,
        // and boxes 4 and 5 stay empty; with six or more digits no box is active and digits past
        // the sixth are not shown.
        for (i in 0 until 6) {
            val char = if (i < code.length) code[i].toString() else ""
            val active = i == code.length
            val shape = RoundedCornerShape(CodeBoxCornerRadius)
            // monospace overrides everything else and makes all borders orange; otherwise the
            // active box is white and the others are 20% white.
            val borderColor = if (monospace) Orange
                else if (active) Color.White
                else Color.White.copy(alpha = 0.2f)
            Box(
                modifier = Modifier
                    .weight(1f)
                    .height(scaledDp(76f))
                    .background(CodeBoxBackground, shape)
                    .border(CodeBoxBorderWidth, borderColor, shape),
                contentAlignment = Alignment.Center,
            ) {
                // An empty box shows the dot only when it is the active one.
                if (char.isNotEmpty()) {
                    Text(
                        text       = char,
                        color      = Color.White,
                        fontSize   = scaledSp(28f),
                        fontWeight = FontWeight.Bold,
                        fontFamily = AppFontFamily,
                    )
                } else if (active) {
                    Box(
                        modifier = Modifier
                            .size(scaledDp(8f))
                            .background(Color.White, CircleShape)
                    )
                }
            }
        }
    }
}

/** Whether [position] (in root coordinates) lies inside the attached node's bounds. */
fun isPointInBounds(node: DragAndDropNode, position: Offset): Boolean {
    // Both the modifier node and its layout coordinates must be attached, because
    // requireLayoutNode and localToRoot need a live node; a detached node reports false.
    if (node.node.isAttached) {
        val coordinates = node.requireLayoutNode().coordinates
        if (coordinates.isAttached) {
            // The top-left is converted to root coordinates so it can be compared with position,
            // which is given in root coordinates.
            val topLeft = coordinates.localToRoot(Offset.Zero)
            val left = topLeft.x
            val top = topLeft.y
            val size = node.size
            val bottom = size.height + top
            val x = position.x
            // Every edge is inclusive: with left 10 and width 100, x values of 10 and 110 both
            // pass.
            if (left <= x && x <= size.width + left) {
                val y = position.y
                if (top <= y && y <= bottom) {
                    return true
                }
            }
        }
    }
    return false
}

/** Number of context receivers recorded on a function type, 0 when there are none. */
fun KotlinType.contextParameterCount(): Int {
    // A type without the context-receiver annotation has no context receivers.
    val annotation = annotations.findAnnotation(StandardNames.FqNames.contextFunctionTypeParams) ?: return 0
    // Reads the argument under yb.n.e, the key createFunctionType writes the count under; getValue
    // throws if the key is absent, and the cast fails if the value is not an IntValue.
    val value = annotation.allValueArguments.getValue(yb.n.e)
    return (value as IntValue).value
}

/**
 * Example: a receiver, one context receiver and two value parameters give parameterCount 4, so
 * Function4 or the suspend class of arity 4, and the annotations gain both the extension marker
 * and a context count of 1.
 */
fun createFunctionType(
    builtIns: KotlinBuiltIns,
    annotations: Annotations,
    receiverType: KotlinType?,
    contextReceiverTypes: List<KotlinType>,
    parameterTypes: ArrayList<KotlinType>,
    returnType: KotlinType,
    suspendFunction: Boolean,
): SimpleType {
    // Capacity covers every argument: context receivers, the receiver if any, value parameters,
    // and one slot for the return type.
    val arguments = ArrayList<TypeProjection>(
        contextReceiverTypes.size + parameterTypes.size + (if (receiverType != null) 1 else 0) + 1
    )
    arguments.addAll(contextReceiverTypes.map { h2.b_2.c(it) })
    Dc.l_2.a(arguments, if (receiverType != null) h2.b_2.c(receiverType) else null)
    parameterTypes.forEachIndexed { _, type -> arguments.add(h2.b_2.c(type)) }
    arguments.add(h2.b_2.c(returnType))

    // Arity leaves out the return type but counts the context receivers and the receiver.
    val parameterCount = contextReceiverTypes.size + parameterTypes.size + (if (receiverType == null) 0 else 1)
    val classDescriptor = if (suspendFunction) {
        builtIns.getSuspendFunction(parameterCount)
    } else {
        builtIns.getBuiltInClassByName("Function$parameterCount")
    }

    // Annotations are only added: if the caller already supplied the extension or context
    // annotation, that one is kept, together with any count it carries.
    var typeAnnotations = annotations
    if (receiverType != null) {
        val fqName = StandardNames.FqNames.extensionFunctionType
        if (!typeAnnotations.hasAnnotation(fqName)) {
            val withExtension = typeAnnotations + BuiltInAnnotationDescriptor(builtIns, fqName, emptyMap())
            typeAnnotations = if (withExtension.isEmpty()) Annotations.EMPTY else Cb.k(withExtension, 0)
        }
    }
    if (contextReceiverTypes.isNotEmpty()) {
        val count = contextReceiverTypes.size
        val fqName = StandardNames.FqNames.contextFunctionTypeParams
        if (!typeAnnotations.hasAnnotation(fqName)) {
            // The count stored here is the value contextParameterCount reads back later.
            val withContext = typeAnnotations +
                BuiltInAnnotationDescriptor(builtIns, fqName, mapOf(yb.n.e to IntValue(count)))
            typeAnnotations = if (withContext.isNotEmpty()) Cb.k(withContext, 0) else Annotations.EMPTY
        }
    }
    return uc.c.s(uc.c.B(typeAnnotations), classDescriptor, arguments)
}

/** Runs [runnable] on the executor, logging instead of throwing when it is rejected. */
fun Executor.executeSafely(operationName: String, internalLogger: InternalLogger, runnable: Runnable) {
    try {
        // The runnable is wrapped in y7.d_2 with operationName only for these executor kinds; the
        // !is check keeps an already wrapped runnable from being wrapped again.
        val task = if ((this is f7.a_2 || (this is ThreadPoolExecutor && queue is f7.c)) && runnable !is y7.d_2) {
            y7.d_2(operationName, runnable)
        } else {
            runnable
        }
        execute(task)
    } catch (e: RejectedExecutionException) {
        // Only rejection is caught: the task is dropped and logged for maintainers and telemetry,
        // and the caller gets no signal.
        internalLogger.log(
            InternalLogger.Level.ERROR,
            listOf(InternalLogger.Target.MAINTAINER, InternalLogger.Target.TELEMETRY),
            { "Unable to schedule $operationName task on the executor" },
            e,
        )
    }
}

fun parameterNameOf(type: KotlinType): Name? {
    // Returns null when the type carries no parameter-name annotation.
    val annotation = type.annotations.findAnnotation(StandardNames.FqNames.parameterName) ?: return null
    // The annotation must have exactly one argument, and it must be a StringValue; anything else
    // gives null instead of an error.
    val value = annotation.allValueArguments.values.singleOrNull() as? StringValue ?: return null
    // A string that is not a valid identifier, such as one containing a space, also yields null.
    val name = value.value.takeIf { Name.isValidIdentifier(it) } ?: return null
    return Name.identifier(name)
}

fun deviceFromJson(jsonObject: JsonObject): w8.m {
    try {
        // Every field is optional: a missing key gives null through the safe call, while a present
        // value of the wrong shape makes Gson throw.
        val architecture = jsonObject.get("architecture")?.asString
        val brand = jsonObject.get("brand")?.asString
        val model = jsonObject.get("model")?.asString
        val logicalCpuCount = jsonObject.get("logical_cpu_count")?.asNumber
        val totalRam = jsonObject.get("total_ram")?.asNumber
        val isLowRam = jsonObject.get("is_low_ram")?.asBoolean
        return w8.m(architecture, brand, model, logicalCpuCount, totalRam, isLowRam)
    } catch (e: IllegalStateException) {
        // The three caught exception types are rethrown as JsonParseException with the cause kept;
        // any other exception propagates unchanged.
        throw JsonParseException("Unable to parse json into type Device", e)
    } catch (e: NumberFormatException) {
        throw JsonParseException("Unable to parse json into type Device", e)
    } catch (e: NullPointerException) {
        throw JsonParseException("Unable to parse json into type Device", e)
    }
}

fun sessionFromJson(jsonObject: JsonObject): w8.x_2 {
    try {
        // id is required: with no safe call, a missing key yields null, the member call throws
        // NullPointerException, and that is reported as JsonParseException.
        val id = jsonObject.get("id").asString
        return w8.x_2(id)
    } catch (e: IllegalStateException) {
        throw JsonParseException("Unable to parse json into type Session", e)
    } catch (e: NumberFormatException) {
        throw JsonParseException("Unable to parse json into type Session", e)
    } catch (e: NullPointerException) {
        throw JsonParseException("Unable to parse json into type Session", e)
    }
}

/**
 * Combines the spec's id with its generation counter into one key.
 */
fun WorkSpec.generationalId(): WorkGenerationalId = WorkGenerationalId(id, generation)

fun KotlinType.contextReceiverTypes(): List<KotlinType> {
    isFunctionOrSuspendFunctionType()
    val count = contextParameterCount()
    if (count == 0) {
        return emptyList()
    }
    // Context receivers are the first count type arguments; for a function type with arguments A,
    // B, Int and a return type R, and a count of 2, the result is A and B.
    return arguments.subList(0, count).map { it.type }
}

/** Function type kind of a built-in class in the kotlin package, if it is one. */
fun functionTypeKindOf(descriptor: ClassifierDescriptor): FunctionTypeKind? {
    // Only class descriptors in the kotlin package qualify; every other classifier yields null.
    if (descriptor is ClassDescriptor && KotlinBuiltIns.isUnderKotlinPackage(descriptor)) {
        val fqName = DescriptorUtils.getFqName(descriptor)
        // isSafe and !isRoot guard toSafe and parent, which need a safe, non-root name.
        if (fqName.isSafe && !fqName.isRoot) {
            val packageFqName = fqName.toSafe().parent()
            val className = fqName.shortName().asString()
            // The lookup takes the package and the short class name separately; a null result
            // makes the function return null.
            val kindWithArity = zb.m.c.a(packageFqName, className)
            if (kindWithArity != null) {
                return kindWithArity.a
            }
        }
    }
    return null
}

fun KotlinType.receiverTypeOrNull(): KotlinType? {
    isFunctionOrSuspendFunctionType()
    // Only types with the extension annotation have a receiver, and it sits right after the
    // context receivers, so with one context receiver it is argument 1.
    if (annotations.findAnnotation(StandardNames.FqNames.extensionFunctionType) != null) {
        val index = contextParameterCount()
        return arguments[index].type
    }
    return null
}

/** Waits for the result, logging and returning null when the task failed or was interrupted. */
fun <T> Future<T>?.getSafely(operationName: String, internalLogger: InternalLogger): T? {
    val targets = listOf(InternalLogger.Target.USER, InternalLogger.Target.TELEMETRY)
    // A null Future, which submitSafely returns on rejection, yields null without logging.
    if (this != null) {
        // get blocks the calling thread until the task ends; only these three exceptions become
        // null, so a failure looks the same to the caller as a task that returned null.
        return try {
            get()
        } catch (e: InterruptedException) {
            internalLogger.log(InternalLogger.Level.ERROR, targets, { "Interrupted while waiting for $operationName" }, e)
            null
        } catch (e: CancellationException) {
            internalLogger.log(InternalLogger.Level.ERROR, targets, { "Task $operationName was cancelled" }, e)
            null
        } catch (e: ExecutionException) {
            internalLogger.log(InternalLogger.Level.ERROR, targets, { "Task $operationName failed" }, e)
            null
        }
    }
    return null
}

/** Value parameter types of a function type, without context receivers, receiver and return type. */
fun KotlinType.valueParameterTypes(): List<TypeProjection> {
    isFunctionOrSuspendFunctionType()
    val arguments = arguments
    val contextCount = contextParameterCount()
    val isExtension = isFunctionOrSuspendFunctionType() &&
        annotations.findAnnotation(StandardNames.FqNames.extensionFunctionType) != null
    // Drops the leading context receivers and receiver and the trailing return type; arguments C,
    // R, P1, P2, Ret with one context receiver and an extension give subList(2, 4), which is P1
    // and P2.
    return arguments.subList((if (isExtension) 1 else 0) + contextCount, arguments.size - 1)
}

fun KotlinType.isFunctionOrSuspendFunctionType(): Boolean {
    val descriptor = constructor.declarationDescriptor
    if (descriptor != null) {
        val kind = functionTypeKindOf(descriptor)
        // Only the Function and SuspendFunction kinds count; any other kind, or no kind, returns
        // false.
        if (kind == FunctionTypeKind.Function || kind == FunctionTypeKind.SuspendFunction) {
            return true
        }
    }
    return false
}

fun KotlinType.isSuspendFunctionType(): Boolean {
    val descriptor = constructor.declarationDescriptor
    // A null descriptor compares null with SuspendFunction and so returns false.
    return (if (descriptor != null) functionTypeKindOf(descriptor) else null) == FunctionTypeKind.SuspendFunction
}

/** Alternates the characters of both strings; [first] may be at most one character longer. */
fun interleave(first: String, second: String): String {
    // Example: "abc" and "de" give "adbec", "ab" and "ab" give "abab", and "a" with "bc" throws
    // because second is longer.
    val difference = first.length - second.length
    if (difference < 0 || difference > 1) {
        throw IllegalArgumentException("Invalid input received")
    }
    val builder = StringBuilder(first.length + second.length)
    for (i in 0 until first.length) {
        builder.append(first[i])
        // When first is one character longer, its last character has no partner and is appended
        // alone.
        if (second.length > i) {
            builder.append(second[i])
        }
    }
    return builder.toString()
}

/** Stops and releases the player once and gives up audio focus if it was held. */
fun releasePlayer(
    released: Ref.BooleanRef,
    audioManager: AudioManager?,
    hasAudioFocus: Ref.BooleanRef,
    focusRequest: Ref.ObjectRef<*>,
    player: MediaPlayer,
) {
    // The shared released flag turns repeated calls into no-ops; it is set before any cleanup
    // begins.
    if (!released.element) {
        released.element = true
        // Each player call runs in its own runCatching, so a failure in stop, for example from a
        // player in the wrong state, still lets reset and release run.
        runCatching {
            if (player.isPlaying) {
                player.stop()
            }
        }
        runCatching { player.reset() }
        runCatching { player.release() }
        // Audio focus is given up only when the caller recorded that it holds it.
        if (audioManager != null && hasAudioFocus.element) {
            // On API 26 and later a stored AudioFocusRequest is abandoned and the function
            // returns; with no stored request, or on older versions, it falls back to
            // abandonAudioFocus with a null listener.
            if (Build.VERSION.SDK_INT >= 26) {
                val request = focusRequest.element
                if (request != null) {
                    audioManager.abandonAudioFocusRequest(request as AudioFocusRequest)
                    return
                }
            }
            audioManager.abandonAudioFocus(null)
        }
    }
}

/**
 * readText reads to the end of the stream and leaves the reader open for the caller to close.
 */
fun readAll(reader: Reader): String = reader.readText()

/** Schedules [runnable] after [delay] milliseconds, logging instead of throwing when rejected. */
fun ScheduledExecutorService.scheduleSafely(
    operationName: String,
    delay: Long,
    internalLogger: InternalLogger,
    runnable: Runnable,
) {
    try {
        // delay is taken in milliseconds; the returned ScheduledFuture is discarded, so the task
        // cannot be cancelled through this call.
        schedule(runnable, delay, TimeUnit.MILLISECONDS)
    } catch (e: RejectedExecutionException) {
        internalLogger.log(
            InternalLogger.Level.ERROR,
            listOf(InternalLogger.Target.MAINTAINER, InternalLogger.Target.TELEMETRY),
            { "Unable to schedule $operationName task on the executor" },
            e,
        )
    }
}

/** Submits [callable], returning null and logging when the executor rejects it. */
fun <T> ExecutorService.submitSafely(
    operationName: String,
    internalLogger: InternalLogger,
    callable: Callable<T>,
): Future<T>? {
    // A rejected task gives null, which getSafely accepts and maps to a null result.
    return try {
        submit(callable)
    } catch (e: RejectedExecutionException) {
        internalLogger.log(
            InternalLogger.Level.ERROR,
            listOf(InternalLogger.Target.MAINTAINER, InternalLogger.Target.TELEMETRY),
            { "Unable to schedule $operationName task on the executor" },
            e,
        )
        null
    }
}

/** Parses "package/path/Outer.Inner"; a leading '.' marks a local class. */
fun classIdFromString(string: String): ClassId {
    var path = string
    // A leading dot marks a local class and is stripped before the path is split.
    val isLocal = path.startsWith(".")
    if (isLocal) {
        path = path.substring(1)
    }
    // Text before the last slash, with slashes turned into dots, is the package, and the rest is
    // the class name: "kotlin/collections/Map.Entry" gives kotlin.collections and Map.Entry, and a
    // string with no slash gets the root package.
    return ClassId(
        FqName(path.substringBeforeLast('/', "").replace('/', '.')),
        FqName(path.substringAfterLast('/', path)),
        isLocal,
    )
}

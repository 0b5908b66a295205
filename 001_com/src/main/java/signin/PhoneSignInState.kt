/*
 * Immutable screen state whose defaults describe a fresh phone step: US selected, the full country
 * list, and nothing typed, busy or shown. Being a data class, it can be updated through copy.
 */
package signin

import androidx.compose.ui.graphics.Color
import phoneinput.Country

/** The phone sign-in screen's steps: the phone number, then the code sent to it. */
sealed interface SignInStep

/**
 * Data objects, so the steps compare by identity, and a when over SignInStep can be exhaustive.
 */
data object PhoneStep : SignInStep

data object CodeStep : SignInStep

/**
 * What the phone sign-in screen (PhoneSignInContent) shows: the step, the country and number typed, the code typed,
 * where the code went, the sending / verifying flags, the seconds until a new code may be asked for, the error under
 * the input and a passing message.
 */
data class PhoneSignInState(
    val step: SignInStep = PhoneStep,
    val countries: List<Country> = Country.All,
    val selectedCountry: String = "US",
    val showCountryPicker: Boolean = false,
    val phoneNumber: String = "",
    val otpCode: String = "",
    val sentTo: String = "",
    val isSending: Boolean = false,
    val isVerifying: Boolean = false,
    val resendCountdown: Int = 0,
    val errorMessage: String? = null,
    val message: String? = null,
)

/** The sign-in panel's background, and the code boxes' fill. */
val SignInPanelBackground = Color(0xFF0D0D0D)
val CodeBoxBackground = Color(0x14F1F1F1)

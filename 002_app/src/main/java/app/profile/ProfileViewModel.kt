/*
 * Runs phone sign-in as steps over one PhoneSignInState flow. send joins the chosen country's dial
 * code to the digits, tries a sign-in code, and falls back to a sign-up code, recording which path
 * it took. verifyOtp reads that record to pick the matching verify call, then waits for the first
 * GlobalIdPoller event on the current session. A resend, or any rate limit, starts a 30-second
 * countdown that blocks further sends until it reaches zero.
 */
package app.profile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsTracker
import app.auth.AuthError
import app.auth.GlobalIdPoller
import app.domain.AuthRepository
import app.model.GlobalIdFound
import com.clerk.api.Clerk
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import phoneinput.Country
import signin.CodeStep
import signin.PhoneSignInState
import signin.PhoneStep

/**
 * The phone sign-in (the login route's PhoneSignInContent): the number, then the code. Sending tries a sign-in and,
 * for a number with no account, a sign-up; verifying checks the code with the same flow, then polls the session's
 * token for the global id (GlobalIdPoller): found, the viewer is signed in; not found, the session is dropped.
 */
class ProfileViewModel(
    private val authRepository: AuthRepository,
    private val analyticsTracker: AnalyticsTracker,
) : ViewModel() {
    private val state = MutableStateFlow(PhoneSignInState())
    val uiState: StateFlow<PhoneSignInState> = state.asStateFlow()

    /** Becomes true once the sign-in is complete. */
    val signedIn = MutableStateFlow(false)

    /**
     * True when the last send took the sign-up path. verifyOtp reads it, so a verify always
     * matches the most recent send.
     */
    private var signingUp = false
    /**
     * The running countdown; a new trigger cancels it and starts over rather than running two.
     */
    private var countdown: Job? = null

    fun selectCountry(isoCode: String) = state.update { it.copy(selectedCountry = isoCode, showCountryPicker = false) }
    fun showCountryPicker() = state.update { it.copy(showCountryPicker = true) }
    fun hideCountryPicker() = state.update { it.copy(showCountryPicker = false) }

    /**
     * Caps the number at 15 characters; further digits are ignored and the state stays unchanged.
     */
    fun appendPhoneDigit(digit: String) =
        state.update { if (it.phoneNumber.length < 15) it.copy(phoneNumber = it.phoneNumber + digit, errorMessage = null) else it }

    fun backspacePhone() = state.update { it.copy(phoneNumber = it.phoneNumber.dropLast(1), errorMessage = null) }

    /**
     * The code holds at most 6 characters, the exact length verifyOtp requires.
     */
    fun appendOtpDigit(digit: String) =
        state.update { if (it.otpCode.length < 6) it.copy(otpCode = it.otpCode + digit, errorMessage = null) else it }

    fun backspaceOtp() = state.update { it.copy(otpCode = it.otpCode.dropLast(1), errorMessage = null) }

    /** From the code step back to the number. */
    fun backToPhone() = state.update { it.copy(step = PhoneStep, otpCode = "", errorMessage = null) }

    /**
     * The message is cleared 3 seconds after the call, whichever message is showing by then.
     */
    fun dismissMessage() {
        viewModelScope.launch {
            delay(3_000)
            state.update { it.copy(message = null) }
        }
    }

    fun sendCode() = send(resend = false)

    /** A new code to the same number; another may be asked for after the countdown. */
    fun resendCode() = send(resend = true)

    private fun send(resend: Boolean) {
        val current = state.value
        // No send while one is in flight or while the resend countdown is above zero.
        if (current.isSending || current.resendCountdown > 0) return
        val phone = Country.of(current.selectedCountry).dialCode + current.phoneNumber
        state.update { it.copy(isSending = true, errorMessage = null) }
        viewModelScope.launch {
            var result = authRepository.sendSignInCode(phone)
            // Reset on every send, so a sign-in success after an earlier sign-up attempt clears
            // the flag.
            signingUp = false
            // A number with no account signs up instead
            if (result.exceptionOrNull() is AuthError.FormIdentifierNotFound) {
                signingUp = true
                result = authRepository.sendSignUpCode(phone)
            }
            val error = result.exceptionOrNull()
            state.update {
                if (error == null) {
                    // Success moves to the code step and empties any typed code; only a resend
                    // also shows a message.
                    it.copy(isSending = false, step = CodeStep, sentTo = phone, otpCode = "",
                        message = if (resend) "A new code was sent to $phone" else null)
                } else {
                    it.copy(isSending = false, errorMessage = messageFor(error))
                }
            }
            // A resend always starts the countdown, whether it succeeded or not; a first send
            // starts it only on a rate limit.
            if (resend || error is AuthError.RateLimited) startCountdown()
        }
    }

    fun verifyOtp() {
        val current = state.value
        // Needs exactly 6 characters and no verify already running. current is captured before
        // launching, so the code verified is the one shown at the tap.
        if (current.isVerifying || current.otpCode.length < 6) return
        state.update { it.copy(isVerifying = true, errorMessage = null) }
        viewModelScope.launch {
            val result = if (signingUp) authRepository.verifySignUpCode(current.otpCode)
                else authRepository.verifySignInCode(current.otpCode)
            val error = result.exceptionOrNull()
            if (error != null) {
                state.update { it.copy(isVerifying = false, errorMessage = messageFor(error)) }
                if (error is AuthError.RateLimited) startCountdown()
                return@launch
            }
            val session = Clerk.sessionFlow.value
            // first() suspends until the poller emits; only that first event decides the outcome.
            // With no session, event is null.
            val event = session?.let { GlobalIdPoller(it).poll().first() }
            if (event is GlobalIdFound) {
                signedIn.value = true
            } else {
                // Anything other than a found global id, including no session, signs out and shows
                // a retry message.
                Clerk.auth.signOut()
                state.update { it.copy(errorMessage = "Sign-in could not be completed. Please try again.") }
            }
            // isVerifying is cleared on both paths, after signedIn has been set on success.
            state.update { it.copy(isVerifying = false) }
        }
    }

    private fun startCountdown() {
        countdown?.cancel()
        countdown = viewModelScope.launch {
            // Counts 30, 29 … 1, one second apart, and then sets 0, which lets send run again.
            for (seconds in 30 downTo 1) {
                state.update { it.copy(resendCountdown = seconds) }
                delay(1_000)
            }
            state.update { it.copy(resendCountdown = 0) }
        }
    }

    private fun messageFor(error: Throwable): String = when (error) {
        // FormIdentifierNotFound is matched as a single object, RateLimited by type. Other errors
        // depend on the current step: on the code step they read as a wrong code.
        AuthError.FormIdentifierNotFound -> "No account was found for this number"
        is AuthError.RateLimited -> "Too many attempts. Please wait and try again."
        else -> if (state.value.step == CodeStep) "That code didn't work. Please try again." else "Something went wrong. Please try again."
    }
}

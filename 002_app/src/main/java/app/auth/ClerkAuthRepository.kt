/*
 * Connects the app's auth contract to the Clerk SDK for phone-based sign-in and sign-up, and to
 * the backend only for listing sign-in methods. Each flow takes two steps: a send call starts a
 * Clerk attempt and texts a code, then a verify call completes the attempt Clerk holds as current.
 * Every operation returns a Result, and Clerk failures are turned into AuthError values by
 * toAuthError.
 */
package app.auth

import android.util.Log
import app.api.ApiService
import app.domain.AuthRepository
import app.model.SignInMethod
import com.clerk.api.Clerk
import com.clerk.api.auth.types.VerificationType
import com.clerk.api.network.model.error.ClerkErrorResponse
import com.clerk.api.network.serialization.ClerkResult
import com.clerk.api.signin.sendPhoneCode
import com.clerk.api.signin.verifyCode
import com.clerk.api.signup.sendPhoneCode
import com.clerk.api.signup.verifyCode
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transformLatest
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Talks to Clerk via the Clerk SDK (Clerk.auth.signIn / signUp) and to the
 * backend via [ApiService].
 */
class ClerkAuthRepository(private val apiService: ApiService) : AuthRepository {

  // Whether a Clerk session has been seen in this process.
  private val initialized = AtomicBoolean(false)

  // Signed-in state derived from Clerk's session flow.
  @OptIn(ExperimentalCoroutinesApi::class)
  override val sessionStates: Flow<Boolean> = Clerk.sessionFlow
    .transformLatest { session ->
      if (session != null) initialized.set(true)
      // A newer session value cancels this block if it is still running. Because onStart sits
      // after distinctUntilChanged, collectors first get false and can get false again if Clerk's
      // first value is a null session.
      emit(session != null)
    }
    .distinctUntilChanged()
    .onStart { emit(false) }

  override suspend fun fetchSignInMethods(): Result<List<SignInMethod>> = runCatching {
    val resp = apiService.signInMethods(false)
    // A missing name falls back to the id and a missing helper text to an empty string, so every
    // item yields a displayable method.
    resp.items.map { item ->
      SignInMethod(
        id = item.id,
        name = item.name ?: item.id,
        helperText = item.helperText ?: "",
      )
    }
  }

  override suspend fun sendSignInCode(phone: String): Result<Unit> = runCatching {
    // Starts a sign-in for the phone number, then has Clerk text a code to it.
    when (val r = Clerk.auth.signIn { identifier = phone }) {
      is ClerkResult.Success -> when (val sent = r.value.sendPhoneCode()) {
        is ClerkResult.Success -> Unit
        is ClerkResult.Failure -> throw toAuthError(sent)
      }
      is ClerkResult.Failure -> throw toAuthError(r)
    }
  }

  /**
   * This mirrors the sign-in send step, but the phone goes into phoneNumber rather than
   * identifier.
   */
  override suspend fun sendSignUpCode(phone: String): Result<Unit> = runCatching {
    when (val r = Clerk.auth.signUp { phoneNumber = phone }) {
      is ClerkResult.Success -> when (val sent = r.value.sendPhoneCode()) {
        is ClerkResult.Success -> Unit
        is ClerkResult.Failure -> throw toAuthError(sent)
      }
      is ClerkResult.Failure -> throw toAuthError(r)
    }
  }

  override suspend fun verifySignInCode(code: String): Result<Unit> = runCatching {
    // This needs a successful sendSignInCode first; without a current sign-in it fails with
    // AuthError.Unknown and Clerk is never called.
    val signInFlow = Clerk.auth.currentSignIn ?: throw AuthError.Unknown
    when (val r = signInFlow.verifyCode(code)) {
      is ClerkResult.Success -> Unit
      is ClerkResult.Failure -> throw toAuthError(r)
    }
  }

  override suspend fun verifySignUpCode(code: String): Result<Unit> = runCatching {
    val signUpFlow = Clerk.auth.currentSignUp ?: throw AuthError.Unknown
    // The phone verification type matches the code that sendSignUpCode had Clerk send.
    when (val r = signUpFlow.verifyCode(code, VerificationType.PHONE)) {
      is ClerkResult.Success -> Unit
      is ClerkResult.Failure -> throw toAuthError(r)
    }
  }

  // Maps a Clerk failure to an [AuthError] using the first error's code and
  // the HTTP status.
  private fun toAuthError(failure: ClerkResult.Failure<ClerkErrorResponse>): AuthError {
    // With no error list, the code becomes "" and the status becomes 0, so neither mapped case
    // matches and the result is Unknown.
    val code = failure.error?.errors?.firstOrNull()?.code ?: ""
    val status = failure.code ?: 0
    return when {
      // This case is checked first, so a not-found code wins even when the status is 429.
      code == "form_identifier_not_found" -> AuthError.FormIdentifierNotFound
      // Either signal is enough, so code "" with status 429 still gives RateLimited.
      code == "too_many_requests" || status == 429 -> AuthError.RateLimited()
      else -> {
        val message = failure.error?.errors?.firstOrNull()?.message
        // Only unmapped failures are logged; mapped ones reach the caller without a log line.
        Log.e(
          "AppAuth",
          "Clerk API error code=$code http=$status $message",
        )
        AuthError.Unknown
      }
    }
  }
}

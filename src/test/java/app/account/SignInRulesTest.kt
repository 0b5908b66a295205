/*
 * Calls ClerkAuthRepository directly, with no activity, to pin how sign-in and sign-up results map
 * to AuthError values. It also runs GlobalIdPoller on the main looper to time when it gives up.
 * The repository needs an ApiService, which is built here from a Retrofit client whose base URL
 * these calls never use. reset clears the session and Clerk's maps, so send counts do not carry
 * over between tests.
 */
package app.account

import android.os.Looper
import app.auth.AuthError
import app.auth.ClerkAuthRepository
import app.auth.GlobalIdPoller
import app.model.AuthEvent
import app.model.GlobalIdTimeout
import com.clerk.api.Clerk
import com.clerk.api.session.Session
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The rules the phone sign-in rests on: how sign-in failures map to AuthError, and the global-id poll's end. */
@RunWith(RobolectricTestRunner::class)
class SignInRulesTest {
    // No call reaches the catalogue API in these steps
    private val repository = ClerkAuthRepository(retrofit2.Retrofit.Builder().baseUrl("http://127.0.0.1:9/").build()
        .create(app.api.ApiService::class.java))

    @After fun reset() {
        stopKoin()
        Clerk.setSession(null)
        Clerk.users.clear()
        Clerk.sentCodes.clear()
        Clerk.sendCounts.clear()
    }

    @Test fun failuresMapToAuthErrors() = runBlocking {
        // An unknown number: the identifier is not found (the sign-up path then takes it)
        assertEquals(AuthError.FormIdentifierNotFound, repository.sendSignInCode("+15550000000").exceptionOrNull())
        // Verifying with no sign-in started in this process
        assertEquals(AuthError.Unknown, repository.verifySignInCode("123456").exceptionOrNull())
        // A 429 is rate limiting: the sixth code to a number with none verified
        Clerk.users["+15551234567"] = "u1"
        // Five sends to one number succeed; the sixth is refused as rate limited.
        repeat(5) { assertTrue(repository.sendSignInCode("+15551234567").isSuccess) }
        assertTrue(repository.sendSignInCode("+15551234567").exceptionOrNull() is AuthError.RateLimited)
        // Any other failure (a wrong code) is Unknown
        assertEquals(AuthError.Unknown, repository.verifySignInCode("not-it").exceptionOrNull())
        assertNull(Clerk.sessionFlow.value)
    }

    @Test fun signUpVerifiesTheCodeSentAndSignsIn() = runBlocking {
        assertTrue(repository.sendSignUpCode("+15557654321").isSuccess)
        assertTrue(repository.verifySignUpCode(Clerk.sentCodes.getValue("+15557654321")).isSuccess)
        // sessionStates is a flow of booleans; first suspends until a true arrives, which the
        // successful sign-up verify produces.
        assertEquals(true, repository.sessionStates.first { it })
        assertEquals(Clerk.users["+15557654321"], Clerk.sessionFlow.value?.userId)
    }

    /**
     * Clerk's globalIdClaim stays null, so every try finds nothing. Forty tries at 1.5 s make 60
     * s, so at 58 s no event has come and 3 s more passes the limit.
     */
    @Test fun withoutTheGlobalIdClaimThePollTimesOutAfterFortyTries() {
        val session = Session("s1", "u1")
        Clerk.setSession(session)
        var event: AuthEvent? = null
        // MainScope dispatches on the main looper, so the poll's delays pass only as idleFor moves
        // the clock.
        MainScope().launch { event = GlobalIdPoller(session).poll().first() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(58))
        assertNull("still polling before 40 × 1.5 s", event)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(GlobalIdTimeout("global_id_timeout"), event)
    }
}

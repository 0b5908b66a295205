package app.domain

import app.model.SignInMethod
import kotlinx.coroutines.flow.Flow

/** Sign-in: the methods offered, the phone-code steps, and whether a session is signed in. */
interface AuthRepository {
    val sessionStates: Flow<Boolean>
    suspend fun fetchSignInMethods(): Result<List<SignInMethod>>
    suspend fun sendSignInCode(phone: String): Result<Unit>
    suspend fun sendSignUpCode(phone: String): Result<Unit>
    suspend fun verifySignInCode(code: String): Result<Unit>
    suspend fun verifySignUpCode(code: String): Result<Unit>
}

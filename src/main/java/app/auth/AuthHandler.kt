package app.auth

import androidx.lifecycle.LiveData

/**
 * Holds where the signed-in user stands (app/auth/AuthenticationHandlerImpl). The last four
 * members are the other names callers use for the same steps.
 */
interface AuthHandler {

    enum class AuthState {
        UNAUTHENTICATED,
        AUTHENTICATED_WATCHER_ONLY,
        AUTHENTICATED_NEED_PARENTAL_CONSENT,
        AUTHENTICATED_NO_DEVICES,
        AUTHENTICATED,
        AUTHENTICATED_NEED_PHONE_VERIFICATION,
        AUTHENTICATED_NEED_TO_REGISTER_ACCOUNT,
        INVALID_AUTHENTICATION,
    }

    val authState: LiveData<AuthState>

    /** A user just signed in: checks the account with the server. */
    fun onUserSignedIn()

    /** Works the state out again from what is held locally. */
    fun updateAuthStatus()

    /** Checks the signed-in user's account with the server and publishes the state. */
    fun checkAuthentication()

    /** Signs out and clears everything held for the account. */
    suspend fun signOut()

    fun signOutOfGoogle()

    fun onSignIn() = onUserSignedIn()

    fun refreshAuthState() = checkAuthentication()

    fun onDeletionPending() = updateAuthStatus()

    suspend fun logout() = signOut()
}

/*
 * Adds device, app-version and auth headers to each outgoing OkHttp request, and keeps a cached
 * Firebase ID token for the bearer header. A Firebase ID-token listener, registered at
 * construction, fills or clears the shared TokenModel in the background, while intercept reads
 * that model on the request thread. When no user is signed in, intercept answers with a synthetic
 * 600 response and does not call the network. When a user exists but the model holds no token,
 * intercept blocks to force a token refresh, caches the token and sends the request with it.
 * Failures during that refresh reach the caller as IOException.
 */
package app.auth2

import android.text.TextUtils
import dispatchers.DispatcherProvider
import logging.Logger
import app.settings.AppPreferences
import com.google.android.gms.tasks.Tasks
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import java.io.IOException

/**
 * Passes the auth token for APIs after authenticating to Firebase.
 * Always includes `phoneAccountId` in the headers if available.
 **/
class HeaderInterceptor(
    private val tokenModel: TokenModel,
    private val sharedPrefsStorage: AppPreferences,
    private val dispatcherProvider: DispatcherProvider,
    private val firebaseAuth: FirebaseAuth,
    private val externalScope: CoroutineScope
) : Interceptor {

    /**
     * Header names. The values paired with the four version headers in intercept are fixed string
     * literals, not values read at runtime.
     */
    private val versionCodeHeader = "X-Mirodor-AppVersion-Code"
    private val versionNameHeader = "X-Mirodor-AppVersion-Name"
    private val flavorHeader = "X-Mirodor-AppVersion-Flavor"
    private val buildTypeHeader = "X-Mirodor-AppVersion-BuildType"

    private val phoneAccIdHeader = "X-Mirodor-PhoneAccId"
    private val phoneOsHeader = "X-Mirodor-Phone-OS"
    private val authorizationHeader = "authorization"

    /**
     * True only when userId and token are both non-null and non-empty. TextUtils.isEmpty treats
     * null as empty, so a half-filled model counts as having no credentials and triggers a forced
     * refresh in intercept.
     */
    private fun hasCredentials(): Boolean =
        !TextUtils.isEmpty(tokenModel.userId) && !TextUtils.isEmpty(tokenModel.token)

    /**
     * Runs on sign-out so that intercept stops attaching a bearer token that belongs to the
     * previous user.
     */
    private fun clearCredentials() {
        tokenModel.apply {
            userId = null
            token = null
        }
    }

    /**
     * Firebase calls this when the ID token changes. It is the background writer of the tokenModel
     * fields that intercept reads.
     */
    private val idTokenListener = FirebaseAuth.IdTokenListener {
        val firebaseUser = firebaseAuth.currentUser

        if (firebaseUser == null) {
            clearCredentials()
        } else {
            // Tasks.await blocks and must not run on the main thread, so the cached-token fetch
            // runs on the IO dispatcher of the external scope.
            externalScope.launch(dispatcherProvider.io()) {
                try {
                    // Cached token only; no forced refresh here
                    val taskResult = Tasks.await(firebaseUser.getIdToken(false))
                    // Skip the write if the user signed out or switched while waiting.
                    if (firebaseAuth.currentUser?.uid != firebaseUser.uid) return@launch
                    tokenModel.apply {
                        userId = firebaseUser.uid
                        token = taskResult.token
                    }
                } catch (e: Exception) {
                    // Fetch errors are only logged and the model keeps its previous values. If
                    // those values are empty, intercept falls back to a forced refresh.
                    Logger.logException(e)
                }
            }
        }
    }

    init {
        // Caches the signed-in user's credentials whenever the ID token changes.
        firebaseAuth.addIdTokenListener(idTokenListener)
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        // Return a blocking 600 response while no user is signed in.
        firebaseAuth.currentUser ?: return Response.Builder()
            .code(600)
            .protocol(Protocol.HTTP_2)
            .message("Error. Account not registered.")
            .body("".toResponseBody(null))
            .request(chain.request())
            .build()

        // newBuilder copies the incoming request. addHeader appends, so a header with the same
        // name already on the request is kept alongside these.
        val requestBuilder = chain
            .request()
            .newBuilder().apply {
                addHeader(phoneOsHeader, "Android")
                addHeader(versionCodeHeader, "210010441")
                addHeader(versionNameHeader, "1.22.0")
                addHeader(flavorHeader, "prod")
                addHeader(buildTypeHeader, "release")
                // The account-id header is sent only when the stored id is non-null and non-empty.
                if (!TextUtils.isEmpty(sharedPrefsStorage.phoneAccountId)) {
                    addHeader(phoneAccIdHeader, sharedPrefsStorage.phoneAccountId.toString())
                }
                when {
                    hasCredentials() -> addHeader(
                        authorizationHeader,
                        "Bearer ${tokenModel.token}"
                    )
                    else -> {

                        // Reached when the model lacks a user id or token. Tasks.await blocks the
                        // calling OkHttp thread until Firebase answers.
                        try {
                            // Force-refresh the ID token; on success cache it and send
                            // the request with it.
                            val firebaseUser = firebaseAuth.currentUser
                            // If the user signed out after the check at the top, task is null and
                            // the let block is skipped. The request then continues without an
                            // authorization header.
                            val task = firebaseUser?.getIdToken(true)
                            task?.let {
                                Tasks.await(task)
                                if (it.isSuccessful) {

                                    Logger.logMessage("Updated user credentials")

                                    tokenModel.userId = firebaseUser!!.uid
                                    tokenModel.token = task.result.token

                                    addHeader(
                                        authorizationHeader,
                                        "Bearer ${tokenModel.token}"
                                    ).build()
                                    // This return exits intercept itself from inside the inline
                                    // apply, so the final proceed below is not reached on this
                                    // path.
                                    return chain.proceed(build())

                                } else {
                                    return Response.Builder()
                                        .code(600)
                                        .protocol(Protocol.HTTP_2)
                                        .message("Error. Account not registered.")
                                        .body("".toResponseBody(null))
                                        .request(chain.request())
                                        .build()
                                }
                            }
                        } catch (e: Exception) {
                            // A failed or interrupted refresh ends up here, and the error is
                            // passed on to the caller.
                            e.printStackTrace()
                            // OkHttp reports IOException to callers as an ordinary call failure,
                            // so other exceptions are wrapped to travel the same path.
                            throw if (e is IOException) e else IOException(e)
                        }
                    }
                }
            }

        // Reached when cached credentials were present, or when no user was available to refresh.
        return chain.proceed(requestBuilder.build())
    }

}

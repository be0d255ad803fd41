package network

import app.auth2.TokenModel
import com.google.android.gms.tasks.Tasks
import com.google.firebase.auth.FirebaseAuth
import java.util.concurrent.TimeUnit
import logging.Logger
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Answers an expired token: when the backend rejects a request with 401 while a user is signed in,
 * fetches a fresh Firebase ID token once, stores it in the shared TokenModel and sends the request
 * again with it.
 */
class AppInterceptor(
    private val tokenModel: TokenModel,
    private val firebaseAuth: FirebaseAuth,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        if (response.code != 401) return response
        val user = firebaseAuth.currentUser ?: return response
        val token = try {
            Tasks.await(user.getIdToken(true), 30, TimeUnit.SECONDS).token
        } catch (e: Exception) {
            Logger.e(e, "Refreshing the ID token failed")
            null
        } ?: return response
        // The user may have signed out or switched while the token was fetched.
        if (firebaseAuth.currentUser?.uid == user.uid) {
            tokenModel.userId = user.uid
            tokenModel.token = token
        }
        response.close()
        return chain.proceed(
            request.newBuilder().header("authorization", "Bearer $token").build()
        )
    }
}

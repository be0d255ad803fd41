package com.mirodor.app.backservices

import android.content.Context
import android.os.Looper
import android.provider.Settings
import app.auth2.DeviceApi
import app.repository.UserAccountRepository
import app.settings.AppPreferences
import com.google.firebase.messaging.FirebaseMessaging
import com.mirodor.app.backend.servermodels.RefreshFCMToken
import com.mirodor.app.backend.servermodels.User
import com.mirodor.app.backservices.location.triggers.ComponentApp
import com.squareup.moshi.Moshi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Response
import java.lang.reflect.Proxy

/** B6: the token job sends this install's FCM token for the signed-in user, once, and remembers it. */
@RunWith(org.robolectric.RobolectricTestRunner::class)
@Config(application = ComponentApp::class)
class FcmTokenSyncTest {

    private val sent = java.util.Collections.synchronizedList(mutableListOf<RefreshFCMToken>())

    /** The upload runs on the IO dispatcher: lets the main looper run until done (at most 2 s). */
    private fun waitUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 2_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun tokenIsSentOnceForTheSignedInUser() {
        val app = RuntimeEnvironment.getApplication() as ComponentApp
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "phone-1")
        val prefs = AppPreferences(
            app, Moshi.Builder().build(),
            app.getSharedPreferences("prefs", Context.MODE_PRIVATE),
            app.getSharedPreferences("follow_me", Context.MODE_PRIVATE)
        )
        val user = User(null, "u-1", "Ana", true, "15550100", null, "ana@example.com", null, false)
        val users = Proxy.newProxyInstance(UserAccountRepository::class.java.classLoader, arrayOf(UserAccountRepository::class.java)) { _, method, _ ->
            if (method.name == "getUser") user else throw UnsupportedOperationException(method.name)
        } as UserAccountRepository
        val api = Proxy.newProxyInstance(DeviceApi::class.java.classLoader, arrayOf(DeviceApi::class.java)) { _, method, args ->
            if (method.name == "refreshFcmToken") {
                sent.add(args[0] as RefreshFCMToken)
                Response.success<Void>(null)
            } else throw UnsupportedOperationException(method.name)
        } as DeviceApi
        app.component = object : FCMTokenRefreshJobService.FCMTokenRefreshEntryPoint, dagger.hilt.internal.GeneratedComponent {
            override fun getApiService() = api
            override fun getUserStorage() = users
            override fun getTokenPrefs() = prefs
            override fun getCoroutineScope() = CoroutineScope(Dispatchers.Unconfined)
        }
        val token = FirebaseMessaging.getInstance().token.result
        val service = Robolectric.buildService(FCMTokenRefreshJobService::class.java).create().get()

        service.onStartJob(null)
        waitUntil { prefs.getFcmTokenSentTime() != 0L }
        // A second run finds the same token already sent and sends nothing.
        service.onStartJob(null)
        waitUntil { false }

        assertEquals(listOf(token), sent.map { it.fcmToken })
        assertEquals("phone-1", sent.single().phoneAccId)
        assertEquals(token, prefs.getFcmToken())
    }
}

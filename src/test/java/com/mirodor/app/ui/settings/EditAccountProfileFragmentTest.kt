package com.mirodor.app.ui.settings

import adapter.CallAdapterFactory
import android.app.Application
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.auth2.DeviceApi
import app.network.BackendUrl
import app.repository.UserAccountRepository
import app.settings.AppPreferences
import com.google.android.gms.tasks.Tasks
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.auth.AuthProjectStandIn
import com.google.firebase.auth.FirebaseAuth
import com.mirodor.app.R
import com.mirodor.app.backend.servermodels.RegisterUserAccountRequest
import com.mirodor.app.backservices.location.triggers.ComponentApp
import com.mirodor.app.ui.account.EditAccountProfileFieldInjector
import com.mirodor.app.ui.account.EditAccountProfileInjector
import com.squareup.moshi.Moshi
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import dispatchers.DispatcherProvider
import featureflags.FeatureFlagHandler
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import network.ApiResult
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import stubserver.BackendServer

/**
 * Job 48, editing the account profile: the screen shows the signed-in account's name, and saving
 * with the name emptied is refused with "Enter a name" while the server's account stays as it was.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ComponentApp::class)
class EditAccountProfileFragmentTest {

    private lateinit var server: BackendServer
    private lateinit var api: DeviceApi
    private val auth = FirebaseAuth.getInstance()

    @Before
    fun setUp() {
        AuthProjectStandIn.reset()
        server = BackendServer.startForApp()
        val bearer = Interceptor { chain ->
            val request = chain.request().newBuilder()
            auth.currentUser?.let { request.addHeader("authorization", "Bearer " + Tasks.await(it.getIdToken(false)).token) }
            chain.proceed(request.build())
        }
        api = Retrofit.Builder()
            .baseUrl(BackendUrl.resolve("https://backend.service.example/"))
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()).asLenient())
            .addCallAdapterFactory(CallAdapterFactory())
            .client(OkHttpClient.Builder().addInterceptor(bearer).build())
            .build()
            .create(DeviceApi::class.java)
        auth.createUserWithEmailAndPassword("owner@example.org", "secret-pass").result
        runBlocking {
            assertTrue(api.registerUserAccount(RegisterUserAccountRequest("Ana Lopez", "owner@example.org", "+15550100",
                null, null, "phone-1", "Android", "en", "UTC", null)) is ApiResult.Success)
        }
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty(BackendUrl.PROPERTY)
        AuthProjectStandIn.reset()
    }

    /** The account store as this screen reads it: the signed-in user as the server has it. */
    private fun accounts(): UserAccountRepository =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(UserAccountRepository::class.java)) { _, method, _ ->
            check(method.name == "getUser" || method.name == "getCurrentUser") { "not used here: ${method.name}" }
            runBlocking { (api.getUserAccount() as ApiResult.Success).data.user }
        } as UserAccountRepository

    private fun flags(): FeatureFlagHandler =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(FeatureFlagHandler::class.java)) { _, method, _ ->
            // The developer options are off for this account.
            check(method.name == "isEnabled" || method.name == "getBoolean") { "not used here: ${method.name}" }
            false
        } as FeatureFlagHandler

    /** A host that hands the fragment its members the way the app's component does. */
    class HostActivity : FragmentActivity(), GeneratedComponentManager<Any> {
        lateinit var inject: (EditAccountProfileFragment) -> Unit

        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
            super.onCreate(savedInstanceState)
        }

        override fun generatedComponent(): Any = object : GeneratedComponent, FragmentComponentManager.FragmentComponentBuilderEntryPoint {
            override fun fragmentComponentBuilder(): FragmentComponentBuilder = object : FragmentComponentBuilder {
                override fun fragment(fragment: Fragment): FragmentComponentBuilder = this
                override fun build(): FragmentComponent = object : FragmentComponent, EditAccountProfileInjector {
                    override fun injectMembers(instance: EditAccountProfileFragment) = inject(instance)
                }
            }
        }
    }

    @Test
    fun emptyNameIsRefusedAndNothingIsSaved() {
        val app = RuntimeEnvironment.getApplication() as ComponentApp
        // The app's component leaves Hilt's fragment-context fix at its default.
        app.component = object : GeneratedComponent, FragmentGetContextFix.FragmentGetContextFixEntryPoint {
            override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptySet()
        }
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        activity.inject = { fragment ->
            EditAccountProfileFieldInjector.injectCsService(fragment, accounts())
            EditAccountProfileFieldInjector.injectPreferences(fragment, flags())
            EditAccountProfileFieldInjector.injectCtService(fragment, AppPreferences(app, Moshi.Builder().build(),
                app.getSharedPreferences("prefs", 0), app.getSharedPreferences("follow_me", 0)))
            EditAccountProfileFieldInjector.injectAnalytics(fragment, DispatcherProvider())
            EditAccountProfileFieldInjector.injectFirebaseAuth(fragment, auth)
        }
        val fragment = EditAccountProfileFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        val view = fragment.requireView()
        val name = view.findViewById<TextInputEditText>(R.id.name_edit_text)
        assertEquals("Ana Lopez", name.text.toString())

        name.setText("")
        view.findViewById<View>(R.id.edit_account_done).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("Enter a name", view.findViewById<TextInputLayout>(R.id.user_account_display_name_layout).error)
        assertEquals("Ana Lopez", server.account(auth.currentUser!!.uid)!!["name"])
    }
}

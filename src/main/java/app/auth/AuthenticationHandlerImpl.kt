/*
 * Works out the signed-in user's authentication state from three inputs: the Firebase current
 * user, the server account held by the user account repository, and the tracking devices list. It
 * publishes the result to observers through LiveData. A Firebase auth-state listener registered at
 * construction reacts to a missing user by posting UNAUTHENTICATED and running the full sign-out
 * cleanup on the external scope. checkAuthentication first screens out a missing user or phone
 * number, then, when online, fetches the account and devices before handing off to
 * updateAuthStatus, which chooses the final state. onUserSignedIn sets a flag so that the next
 * successful check also runs one-time post-login work, and signOut wipes local caches, preferences
 * and scheduled Bluetooth work.
 */
package app.auth

import android.content.Context
import android.content.SharedPreferences
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.LiveData
import analytics.AnalyticsHandler
import dispatchers.DispatcherProvider
import app.datasource.TrackingDevicesDataSource
import app.deeplink.DeeplinkRouter
import featureflags.FeatureFlagHandler
import livedata.SingleLiveEvent
import logging.Logger
import model.AccountRole
import devices.DeviceType
import network.ApiResult
import app.repository.RemoteAlertRepository
import app.repository.TrackingDeviceRepository
import app.repository.TrustedPlaceRepository
import app.repository.UserAccountRepository
import app.settings.AppPreferences
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.firebase.auth.FirebaseAuth
import com.mirodor.app.R
import com.mirodor.app.backend.local.AppDatabase
import com.mirodor.app.backend.servermodels.ProfileType
import com.mirodor.app.backend.servermodels.TrackingDevice
import com.mirodor.app.backend.servermodels.User
import com.mirodor.app.backservices.ble.JioBluetoothManager
import com.mirodor.app.backservices.ble.scanner.BluetoothWorker
import com.mirodor.app.ui.dashboard.InAppUpdateHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import messaging.PushRouter

class AuthenticationHandlerImpl(
    private val userAccountRepository: UserAccountRepository,
    private val networkAvailabilityHandler: NetworkAvailabilityHandler,
    private val galriVikRepository: TrustedPlaceRepository,
    private val featureFlagHandler: FeatureFlagHandler,
    private val jioTrackingDevicesDataSource: TrackingDevicesDataSource,
    private val dispatcherProvider: DispatcherProvider,
    private val trackingDeviceRepository: TrackingDeviceRepository,
    private val firebaseAuth: FirebaseAuth,
    private val appDatabase: AppDatabase,
    private val messenger: PushRouter,
    private val analyticsHandler: AnalyticsHandler,
    private val sharedPreferences: SharedPreferences,
    private val sharedPrefsStorage: AppPreferences,
    private val shortcutHandler: ShortcutHandler,
    private val remoteStateRepository: RemoteAlertRepository,
    private val context: Context,
    private val externalScope: CoroutineScope,
    private val jioBluetoothManager: JioBluetoothManager,
    private val deeplinkRouter: DeeplinkRouter,
) : AuthHandler {
    /**
     * Devices from the last successful server fetch in checkAuthentication; while it is empty,
     * including after signOut, the device checks below fall back to
     * trackingDeviceRepository.getDevices().
     */
    private var trackingDevices: List<TrackingDevice> = ArrayList()
    /**
     * Set by onUserSignedIn and cleared after the post-login block in checkAuthentication runs, so
     * that block runs once per sign-in rather than on every check.
     */
    private var signedIn = false
    /**
     * Only a null current user leads to action; sign-ins reach this class through onUserSignedIn
     * instead.
     */
    private val authStateListener: FirebaseAuth.AuthStateListener =
        FirebaseAuth.AuthStateListener { firebaseAuth ->
            onAuthStateChanged(firebaseAuth)
        }
    /**
     * Writable backing for authState; main-thread paths assign value directly, while the listener
     * and the early exits of checkAuthentication use postValue.
     */
    private val authStateMutable: SingleLiveEvent<AuthHandler.AuthState> = SingleLiveEvent()
    override val authState: LiveData<AuthHandler.AuthState> = authStateMutable

    init {
        // Firebase also calls the listener right after registration, so building this object with
        // no signed-in user immediately posts UNAUTHENTICATED and runs signOut.
        firebaseAuth.addAuthStateListener(authStateListener)
    }

    override fun onUserSignedIn() {
        Logger.appLogger.debug("User signed in!")
        signedIn = true
        checkAuthentication()
    }

    /**
     * Decides in order: no user gives UNAUTHENTICATED, then no phone gives phone verification,
     * then the repository user is tested for consent, subscriptions, watching-only, and finally
     * devices. For example, a user with a phone number and a non-empty subscriptions list gets
     * AUTHENTICATED unless requiresParentalConsent is true first.
     */
    override fun updateAuthStatus() {
        var value = AuthHandler.AuthState.UNAUTHENTICATED
        val currentUser = firebaseAuth.currentUser
        if (currentUser == null) {
            // Written only when it differs, so a repeated check does not emit the same state
            // again.
            if (value != authState.value) {
                authStateMutable.value = value
            }
            return
        }
        currentUser
            .run {
                if (phoneNumber.isNullOrEmpty()) {
                    Logger.appLogger.info("Firebase phone number is null")
                    value = AuthHandler.AuthState.AUTHENTICATED_NEED_PHONE_VERIFICATION
                    if (value != authState.value) {
                        authStateMutable.value = value
                    }
                    return
                }
                // With no repository user this block is skipped, value stays UNAUTHENTICATED, and
                // that value is assigned below.
                userAccountRepository.user
                    ?.run {
                        value =
                            when {
                                requiresParentalConsent(this) ->
                                    AuthHandler.AuthState.AUTHENTICATED_NEED_PARENTAL_CONSENT

                                !subscriptions.isNullOrEmpty() ->
                                    AuthHandler.AuthState.AUTHENTICATED

                                watchingOnly ->
                                    AuthHandler.AuthState.AUTHENTICATED_WATCHER_ONLY

                                else -> {
                                    // The device-based decision sets the state itself, and the
                                    // return leaves updateAuthStatus entirely, skipping the log
                                    // and assignment below.
                                    updateAuthStateFromDevices()
                                    return
                                }
                            }
                    }
            }
        Logger.appLogger.info("Auth value is: $value")
        // Unlike the early exits, this assignment is unconditional, so observers get the state
        // even when it is unchanged.
        authStateMutable.value = value
        if (value != AuthHandler.AuthState.UNAUTHENTICATED) {
            userAccountRepository.clearSession()
        }
    }

    /**
     * Clears the in-memory device list first, so any check that runs afterwards reads the
     * repository instead of stale server data.
     */
    override suspend fun signOut() {
        trackingDevices = listOf()
        userAccountRepository.logout()
        // When reached from the auth-state listener, the Firebase user is already null, so the
        // Google sign-out is skipped.
        if (firebaseAuth.currentUser != null) {
            signOutOfGoogle()
        }
        // Table clearing runs on the io dispatcher and is awaited before the remaining caches are
        // cleared.
        withContext(dispatcherProvider.io) { appDatabase.clearAllTables() }
        jioTrackingDevicesDataSource.clearCache()
        featureFlagHandler.reset()
        analyticsHandler.reset()
        messenger.logOut()
        galriVikRepository.clearCache()
        // Clears every key in the injected SharedPreferences file, not only auth-related entries.
        sharedPreferences.edit().clear().apply()
        sharedPrefsStorage.clearFcmToken()
        trackingDeviceRepository.clearSelection()
        shortcutHandler.removeAllShortcuts()
        jioBluetoothManager.clearAllDevices()
        // Resets the app theme to light mode, switching to the main dispatcher for the AppCompat
        // call.
        withContext(dispatcherProvider.main) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        }
        InAppUpdateHandler.clearUpdateReminders(context)
        deeplinkRouter.reset()
        BluetoothWorker.cancelWork(context)
    }

    /**
     * Signs out of Firebase before the Google client; exceptions thrown by the client call are
     * logged and not rethrown.
     */
    override fun signOutOfGoogle() {
        val gso =
            GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(context.getString(R.string.default_web_client_id))
                .requestEmail()
                .build()
        firebaseAuth.signOut()
        val signInClient = GoogleSignIn.getClient(context, gso)
        try {
            signInClient.signOut()
        } catch (e: Exception) {
            Logger.appLogger.error(e)
        }
    }

    /**
     * Early exits post their state so the method can be called off the main thread; the remaining
     * work runs in a coroutine on the main dispatcher.
     */
    override fun checkAuthentication() {
        Logger.appLogger.info("Check authentication!!!!")
        val currentUser = firebaseAuth.currentUser
        if (currentUser == null) {
            authStateMutable.postValue(AuthHandler.AuthState.UNAUTHENTICATED)
            return
        }
        // Reset to false before the checks and set to true again only on the post-login path
        // below.
        featureFlagHandler.setCheckingAuth(false)
        if (currentUser.phoneNumber.isNullOrEmpty()) {
            Logger.appLogger.info("Firebase phone number is null")
            authStateMutable.postValue(AuthHandler.AuthState.AUTHENTICATED_NEED_PHONE_VERIFICATION)
            return
        }
        Logger.appLogger.debug("Checking auth status with firebase id: ${currentUser.uid}")
        CoroutineScope(dispatcherProvider.main).launch {
            val networkAvailable = networkAvailabilityHandler.isNetworkAvailable()
            // Offline, no server calls are made and updateAuthStatus decides from whatever user
            // and devices are already cached.
            if (!networkAvailable) {
                withContext(dispatcherProvider.main) {
                    updateAuthStatus()
                }
                return@launch
            }

            val userAccountResult = userAccountRepository.getUserAccount()
            withContext(dispatcherProvider.main) {
                when (userAccountResult) {
                    is ApiResult.Success -> {
                        // Populate mirodor devices cache
                        val devicesResult = trackingDeviceRepository.fetchDevicesFromServer()
                        // A failed device fetch keeps the previous list rather than emptying it.
                        if (devicesResult is ApiResult.Success) {
                            trackingDevices = devicesResult.data.trackingDevices
                        }
                        // Post-login work: device loading, alert silencing for the two device
                        // types filtered below, a place refresh and cancelling Bluetooth work,
                        // then the flag is cleared.
                        if (signedIn) {
                            featureFlagHandler.setCheckingAuth(true)
                            jioTrackingDevicesDataSource.loadDevices(TrackingDevicesDataSource.RequestType.List, null)
                            val mirodorDeviceIds =
                                trackingDevices
                                    .filter {
                                        // Only MIRODOR and MOCK devices have their alerts silenced.
                                        // Other device types are left as they are.
                                        it.deviceType == DeviceType.MIRODOR || it.deviceType == DeviceType.MOCK
                                    }
                                    .map { it.deviceId }
                            remoteStateRepository.silenceAlerts(mirodorDeviceIds)
                            galriVikRepository.refreshPlaces()
                            BluetoothWorker.cancelWork(context)
                            signedIn = false
                        }
                        updateAuthStatus()
                    }

                    is ApiResult.HttpError -> {
                        userAccountResult.code.let {
                            // A 404 means Firebase knows the user but the server has no account,
                            // so registration is requested and return@withContext skips
                            // updateAuthStatus.
                            if (it != null && it == 404) {
                                Logger.appLogger.debug("Error 404, No account exists")
                                authStateMutable.value = AuthHandler.AuthState.AUTHENTICATED_NEED_TO_REGISTER_ACCOUNT

                                return@withContext
                            }
                        }
                        updateAuthStatus()
                    }

                    is ApiResult.NetworkError, is ApiResult.UnknownError -> {
                        updateAuthStatus()
                    }

                    else -> {}
                }
            }
        }
    }

    // ------------------------------------------------------------------------------
    // Helper methods
    // ------------------------------------------------------------------------------

    private fun onAuthStateChanged(firebaseAuth: FirebaseAuth) {
        // A non-null user is ignored here.
        if (firebaseAuth.currentUser == null) {
            Logger.appLogger.info("UNAUTHENTICATED in auth state listener")
            authStateMutable.postValue(AuthHandler.AuthState.UNAUTHENTICATED)

            // Launched on the external scope so the suspending cleanup is not tied to the caller,
            // which is a plain listener callback.
            externalScope.launch(dispatcherProvider.main) {
                signOut()
            }
        }
    }

    /**
     * Any device whose role is not SELF counts as AUTHENTICATED; for example, two devices both
     * with role SELF give AUTHENTICATED_NO_DEVICES, and so does an empty list. The repository is
     * consulted only when the cached list is empty.
     */
    private fun updateAuthStateFromDevices() {
        val authState =
            if (trackingDevices.isNotEmpty()) {
                if (trackingDevices.any { it.accountRole != AccountRole.SELF }) {
                    AuthHandler.AuthState.AUTHENTICATED
                } else {
                    AuthHandler.AuthState.AUTHENTICATED_NO_DEVICES
                }
            } else {
                if (trackingDeviceRepository.getDevices().any { it.accountRole != AccountRole.SELF }) {
                    AuthHandler.AuthState.AUTHENTICATED
                } else {
                    AuthHandler.AuthState.AUTHENTICATED_NO_DEVICES
                }
            }

        Logger.appLogger.info("Auth Value is: $authState")
        // Written only on change, so a repeated device check emits nothing new.
        if (authState != authStateMutable.value) {
            authStateMutable.value = authState
        }
    }

    /**
     * Watching-only users and users whose parentalConsent is already true never need consent.
     * Otherwise consent is needed when any registered device has role ADMIN and profile type
     * CHILD; for example, a single registered CHILD device with role ADMIN returns true.
     */
    private fun requiresParentalConsent(user: User): Boolean {
        if (user.watchingOnly) {
            return false
        }
        if (user.parentalConsent) {
            return false
        } else {
            // Same source choice as updateAuthStateFromDevices: the cached server list if
            // non-empty, otherwise the repository's devices.
            if (trackingDevices.isNotEmpty()) {
                return trackingDevices.any {
                    it.registered && it.accountRole == AccountRole.ADMIN &&
                        it.registered && it.profileType == ProfileType.CHILD
                }
            } else {
                return trackingDeviceRepository.getDevices().any {
                    it.registered && it.accountRole == AccountRole.ADMIN &&
                        it.registered && it.profileType == ProfileType.CHILD
                }
            }
        }
    }
}

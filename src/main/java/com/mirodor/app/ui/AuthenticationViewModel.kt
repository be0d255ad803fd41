/*
 * Works out which authentication stage the current Firebase user is in and publishes it as a
 * one-shot LiveData event, alongside a separate loading flag. On creation it registers a Firebase
 * listener and runs checkAuthentication. That method checks the user and phone number, fetches the
 * account on the io dispatcher and, on success, requests tracking devices through RxJava. Offline
 * mode, non-404 errors, and device success or failure all end in refreshAuthState, which reads the
 * cached account and may hand off to deriveAuthStateFromDevices. onUserSignedIn sets a flag so the
 * next device response also refreshes the device source and galriVikRepository, and onCleared
 * disposes subscriptions and removes the listener.
 */
package com.mirodor.app.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.auth.FirebaseAuth
import com.mirodor.app.backend.servermodels.ProfileType
import com.mirodor.app.backend.servermodels.TrackingDevice
import com.mirodor.app.backend.servermodels.TrackingDeviceRequest
import com.mirodor.app.backend.servermodels.User
import com.mirodor.app.backend.servermodels.UserAccount
import model.AccountRole
import dispatchers.DispatcherProvider
import server.ServerRequestHandler
import app.repository.TrustedPlaceRepository
import app.repository.UserAccountRepository
import io.reactivex.disposables.CompositeDisposable
import logging.Logger
import livedata.SingleLiveEvent
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.auth.NetworkAvailabilityHandler
import featureflags.FeatureFlagHandler
import network.ApiResult
import app.datasource.TrackingDevicesDataSource

class AuthenticationViewModel(
    private val userAccountRepository: UserAccountRepository,
    private val networkAvailabilityHandler: NetworkAvailabilityHandler,
    private val galriVikRepository: TrustedPlaceRepository,
    private val serverRequestHandler: ServerRequestHandler,
    private val featureFlagHandler: FeatureFlagHandler,
    private val jioTrackingDevicesDataSource: TrackingDevicesDataSource,
    private val dispatcherProvider: DispatcherProvider,
) : ViewModel() {

    /**
     * Every value is a stage this class can report through authState; the methods below choose one
     * from the Firebase user, the cached account and the tracking devices.
     */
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

    private val disposables = CompositeDisposable()
    /**
     * Holds the last list returned by the server's device request and stays empty until
     * onTrackingDevicesLoaded runs; while it is empty, the device checks fall back to
     * jioTrackingDevicesDataSource.
     */
    private var trackingDevices: List<TrackingDevice> = arrayListOf()
    /**
     * Set by onUserSignedIn and cleared by the first device response or error after it, so the
     * extra refreshes run once per sign-in.
     */
    private var userSignedIn = false


    /**
     * Firebase calls this when the sign-in state changes; onAuthStateChanged acts only on the
     * signed-out case.
     */
    private val authStateListener = FirebaseAuth.AuthStateListener {
        onAuthStateChanged(it)
    }

    /**
     * Later code compares new states with this event's current value, to avoid re-posting a state
     * that has not changed.
     */
    private val mutableAuthState = SingleLiveEvent<AuthState>()
    private val authStateLiveData : LiveData<AuthState> = mutableAuthState
    val authState: LiveData<AuthState>
        get() = authStateLiveData

    private val mutableLoadingState = SingleLiveEvent<Boolean>()
    private val loadingStateLiveData : LiveData<Boolean> = mutableLoadingState
    val loadingState: LiveData<Boolean>
        get() = loadingStateLiveData

            init {
        // The listener added here is removed in onCleared, so it does not outlive the view model.
        FirebaseAuth.getInstance().addAuthStateListener(authStateListener)
        checkAuthentication()
    }

    /**
     * Reading this property passes the repository's account flow straight through.
     */
    val userAccountStream: wp.b_2<UserAccount?>
        get() {
            return userAccountRepository.getUserAccountFlow()
        }

    private fun onAuthStateChanged(auth: FirebaseAuth) {
        if (auth.currentUser == null) {
            Logger.debug("UNAUTHENTICATED in auth state listener")
            mutableAuthState.value = AuthState.UNAUTHENTICATED
            // Clearing the cached account means a later refreshAuthState finds no account and also
            // reports UNAUTHENTICATED.
            userAccountRepository.clear()
        }
    }

    /**
     * Assigns value directly, so it must be called on the main thread, as happens from init and
     * from onUserSignedIn.
     */
    private fun checkAuthentication() {
        Logger.debug("Check authentication!!!!")
        val user = FirebaseAuth.getInstance().currentUser
        if (user == null) {
            mutableAuthState.value = AuthState.UNAUTHENTICATED
            return
        }
        else if (user.phoneNumber.isNullOrEmpty()) {
            Logger.debug("Firebase phone number is null")
            mutableAuthState.value = AuthState.AUTHENTICATED_NEED_PHONE_VERIFICATION
            return
        }

        Logger.info("Checking auth status with firebase id: ${user.uid}")
        // Loading is cleared once the account request or the offline check completes.
        mutableLoadingState.value = true

        //First request the account
        viewModelScope.launch(dispatcherProvider.io) {
           // While offline, the state is decided from the cached account alone; postValue is used
           // because this code runs on the io dispatcher.
           if (!networkAvailabilityHandler.isNetworkAvailable()) {
               mutableLoadingState.postValue(false)
               refreshAuthState()
           } else {
               val response = userAccountRepository.fetchUserAccount()
               // Switching to the main dispatcher allows setValue, so loading is cleared before
               // the result is handled.
               withContext(dispatcherProvider.main) {
                   mutableLoadingState.setValue(false)
                   when (response) {
                       is ApiResult.Success -> {
                           // The device request runs on the Rx io scheduler and delivers on the
                           // main thread; keeping it in disposables lets onCleared drop it.
                           disposables.add(serverRequestHandler.trackingDevicesRequest()
                               .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                               .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                               .subscribe(
                                   { request -> onTrackingDevicesLoaded(request) },
                                   { error -> onTrackingDevicesError(error) }
                               ))
                       }
                       is ApiResult.Error -> {
                           // A 404 means Firebase knows the user but the server holds no account,
                           // so registration is requested instead of re-reading the cache.
                           if (response.code == 404) {
                               Logger.info("Error 404, No account exists")
                               mutableAuthState.setValue(AuthState.AUTHENTICATED_NEED_TO_REGISTER_ACCOUNT)
                           } else {
                               refreshAuthState()
                           }
                       }
                       is ApiResult.Loading -> refreshAuthState()
                       is ApiResult.Idle -> refreshAuthState()
                   }
               }
           }
        }
    }

    /**
     * The choice comes from roles alone: for example, devices [SELF, SELF] give
     * AUTHENTICATED_NO_DEVICES, while [SELF, ADMIN] give AUTHENTICATED; an empty server list makes
     * the data source's entities decide instead.
     */
    private fun deriveAuthStateFromDevices() {
        val authVal = if (trackingDevices.isNotEmpty()) {
            val hasOthers = trackingDevices.any {
                it.accountRole != AccountRole.SELF
            }
            if (hasOthers) {
                AuthState.AUTHENTICATED
            } else {
                AuthState.AUTHENTICATED_NO_DEVICES
            }
        } else {
            if (jioTrackingDevicesDataSource.trackingDeviceEntities().any{it.accountRole != AccountRole.SELF}) {
                AuthState.AUTHENTICATED
            } else {
                AuthState.AUTHENTICATED_NO_DEVICES
            }
        }
        featureFlagHandler.refreshFlags()
        Logger.debug("Auth Value is: $authVal")
        // The state is posted only when it differs from the current value, so an unchanged result
        // raises no new event.
        if (authVal != mutableAuthState.value) {
            mutableAuthState.postValue(authVal)
        }
    }


    /**
     * Returns false for watch-only users or users who already gave consent; otherwise it returns
     * true if any registered device has the ADMIN role and a CHILD profile, checking server
     * devices first and cached entities when that list is empty.
     */
    private fun requiresParentalConsent(user: User): Boolean {
        if (user.watchingOnly)
            return false
        else if (user.parentalConsent)
            return false

        if (trackingDevices.isNotEmpty()) {
            return trackingDevices.any {
                it.registered == true && it.accountRole == AccountRole.ADMIN && it.registered == true && it.profileType == ProfileType.CHILD
            }
        }
        return jioTrackingDevicesDataSource.trackingDeviceEntities().any {
            it.registered && it.accountRole == AccountRole.ADMIN && it.registered && it.profileType == ProfileType.CHILD
        }
    }

    /**
     * The new list replaces the old one before refreshAuthState, so the device checks see this
     * response.
     */
    private fun onTrackingDevicesLoaded(request: TrackingDeviceRequest) {
        trackingDevices = request.trackingDevices
        if (userSignedIn) {
            jioTrackingDevicesDataSource.refresh(TrackingDevicesDataSource.Type.List, null)
            galriVikRepository.refresh()
            userSignedIn = false
        }
        refreshAuthState()

    }

    /**
     * On failure the previous trackingDevices list is kept, and the state is re-derived from it or
     * from the data source.
     */
    private fun onTrackingDevicesError(t: Throwable) {
        if (userSignedIn) {
            jioTrackingDevicesDataSource.refresh(TrackingDevicesDataSource.Type.List, null)
            galriVikRepository.refresh()
            userSignedIn = false
        }

        refreshAuthState()
    }

    override fun onCleared() {
        super.onCleared()
        disposables.clear()
        FirebaseAuth.getInstance().removeAuthStateListener(authStateListener)
    }

    /**
     * Checks run in a fixed order: Firebase user, phone number, cached account, parental consent,
     * subscriptions, then watch-only. postValue lets this run from the io dispatcher as well as
     * from the main thread.
     */
    fun refreshAuthState() {
        val user = FirebaseAuth.getInstance().currentUser
        val authVal: AuthState
        if (user == null) {
            authVal = AuthState.UNAUTHENTICATED
            if (authVal != mutableAuthState.value) {
                mutableAuthState.postValue(authVal)
            }
            return
        }else if (user.phoneNumber.isNullOrEmpty()) {
            Logger.debug("Firebase phone number is null")
            authVal = AuthState.AUTHENTICATED_NEED_PHONE_VERIFICATION
            if (authVal != mutableAuthState.value) {
                mutableAuthState.postValue(authVal)
            }
            return
        }

        // If no account is cached, the result is UNAUTHENTICATED even though a Firebase user
        // exists.
        val account = userAccountRepository.getCachedUser()
        if (account == null) {
            authVal = AuthState.UNAUTHENTICATED
        } else if (requiresParentalConsent(account)) {
            authVal = AuthState.AUTHENTICATED_NEED_PARENTAL_CONSENT
        } else if (!account.subscriptions.isNullOrEmpty()) {
            authVal = AuthState.AUTHENTICATED
            featureFlagHandler.refreshFlags()
        }
        else if (!account.watchingOnly) {
            // This branch returns early, so persist below is not called for device-derived states.
            return deriveAuthStateFromDevices()
        } else {
            authVal = AuthState.AUTHENTICATED_WATCHER_ONLY
            featureFlagHandler.refreshFlags()

        }
        Logger.debug("Auth value is: $authVal")
        // Unlike the branches above, this posts even when the state is unchanged.
        mutableAuthState.postValue(authVal)

        if (authVal != AuthState.UNAUTHENTICATED) {
            // The account is persisted only for a result other than UNAUTHENTICATED, which here
            // means a cached account was found.
            userAccountRepository.persist()
        }
    }

    fun onUserSignedIn() {
        Logger.info("User signed in!")
        // Setting the flag before checkAuthentication lets the device callbacks from this run see
        // it and perform the one-time refreshes.
        userSignedIn = true
        checkAuthentication()
    }
}

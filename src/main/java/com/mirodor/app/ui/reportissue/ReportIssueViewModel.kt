/*
 * Backs a help chat screen: it builds the chat URL, drives a WebView through its own client, and
 * reports loading, offline and navigation changes through two LiveData flags and a one-shot event
 * stream. The networkOffline flag is shared by the WebView callbacks, the timeout timer and the
 * connectivity watchers, and each of them sets it and pushes matching states. onAuthTokenReceived
 * must run first, because it sets url and loads the trusted places that the home checks read.
 * Other helpers answer device and home-place questions from the tracking data source, and they
 * serialize admin devices and support steps with Moshi.
 */
package com.mirodor.app.ui.reportissue

import app.analytics2.AnalyticsTracker as AnalyticsEvents
import android.annotation.SuppressLint
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.location.Location
import android.text.TextUtils
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mirodor.app.backend.local.entities.TrustedPlaceEntity
import com.mirodor.app.backend.servermodels.SupportSteps
import com.mirodor.app.ui.settings.DevOptionsFragment
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import app.datasource.TrackingDevicesDataSource
import model.AccountRole
import devices.DeviceType
import dispatchers.DispatcherProvider
import remoteconfig.RemoteConfigKey as FeatureFlag
import featureflags.FeatureFlagHandler
import analytics.AnalyticsHandler
import app.auth.NetworkAvailabilityHandler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import logging.Logger
import bindings.ViewJob
import livedata.Event
import livedata.SingleLiveEvent
import app.auth2.DeviceApi as JioApiService
import galrivik.model.TrustedPlaceWithDevicesModel as TrustedPlaceItem
import app.repository.TrustedPlaceRepository as TrustedPlacesRepository
import app.repository.UserAccountRepository
import java.lang.reflect.Type
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response

class ReportIssueViewModel(
    private val userAccountRepository: UserAccountRepository,
    private val jioApiService: JioApiService,
    private val trackingDevicesDataSource: TrackingDevicesDataSource,
    private val trustedPlaceRepository: TrustedPlacesRepository,
    private val networkAvailabilityHandler: NetworkAvailabilityHandler,
    private val featureFlagHandler: FeatureFlagHandler,
    private val sharedPreferences: SharedPreferences,
    private val moshi: Moshi,
    private val dispatcherProvider: DispatcherProvider,
    private val analyticsHandler: AnalyticsHandler
) : ViewModel() {

    /**
     * Held only so the view can store and read it back through setViewJob and getViewJob.
     */
    private var viewJob: ViewJob? = null
    /**
     * Set only by updateHomePlaceFlag, so it stays false until that method has run.
     */
    private var hasHomePlace: Boolean = false
    /**
     * Assigned in onAuthTokenReceived, and reading it before then throws
     * UninitializedPropertyAccessException, which can happen in both connectivity paths.
     */
    private lateinit var url: String
    /**
     * The shared offline flag. It is set by onReceivedError, onTimeout and a failed connectivity
     * check, and cleared before each new load attempt.
     */
    private var networkOffline: Boolean = false
    /**
     * Holds only the most recent timer, so a new start or a finished page can cancel the pending
     * timeout.
     */
    private var timerDisposable: Disposable? = null
    // Timeout for WebView loading in seconds
    private val timeoutSeconds = 20L
    /**
     * Both this field and _events refer to this one object, so setting a value here is what
     * observers of events receive.
     */
    private val eventChannel = SingleLiveEvent<Event<ReportIssueEvent>>()
    private val _events = eventChannel
    private val showLoading = MutableLiveData<Boolean?>()
    private val showOffline = MutableLiveData<Boolean?>()
    /**
     * These are aliases of the same LiveData objects, not copies, and the getters expose them as
     * read-only LiveData.
     */
    private val _loadingState = showLoading
    private val _offlineState = showOffline

    /**
     * Filled by loadGalriVik. isDeviceAtHome, isSoleHomeDevice, countDeviceEntries and
     * getHomePlaceId read it, so they see an empty list until then.
     */
    private var galriVik = ArrayList<TrustedPlaceItem>()

    // Subscriptions cleared in onCleared
    private val disposables = CompositeDisposable()

    private val webViewClient: WebViewClient = object : WebViewClient() {

        // Disposing the timer here stops the 20-second timeout from later marking a loaded page as
        // offline.
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            timerDisposable?.dispose()
            // The flag may have been set by onReceivedError during this load, and in that case the
            // finished page is shown as offline instead of as content.
            if (networkOffline) {
                eventChannel.setValue(Event(ReportIssueEvent.Loaded))
                _offlineState.setValue(true)
            } else {
                _offlineState.setValue(false)
            }
            _loadingState.setValue(false)
        }

        // When already offline, the view is told loading is over right away rather than waiting
        // for the timer.
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            if (networkOffline) {
                eventChannel.setValue(Event(ReportIssueEvent.Loaded))
                _loadingState.setValue(false)
                _offlineState.setValue(true)
            } else {
                _offlineState.setValue(false)
            }
        }

        override fun onReceivedError(
            view: WebView?,
            errorCode: Int,
            description: String?,
            failingUrl: String?
        ) {
            super.onReceivedError(view, errorCode, description, failingUrl)
            // This only records the failure, and the state is published later in onPageFinished,
            // or in onPageStarted for the next load.
            networkOffline = true
        }

        // Returning true stops the WebView from navigating, and the view receives the URL as
        // UrlIntercepted and decides what to open. A null URL returns false, so the WebView
        // handles it.
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            if (url == null) {
                return false
            }
            eventChannel.value = Event(ReportIssueEvent.UrlIntercepted(url))
            return true
        }
    }


    /**
     * The result has the form botUrl?avatar_url=<photo>&zendesk=true, with &test_mode=true placed
     * before &zendesk only when isTestMode is false. A missing user or photo is appended as the
     * text null.
     */
    private fun buildChatUrl(): String {
        val user = userAccountRepository.getCurrentUser()
        val profileUrl = user?.photoUrl
        val botUrl = featureFlagHandler.getString(FeatureFlag.JioBotUrl)
        val stringBuilder = StringBuilder()
        val isTestDevice = "https://api.example/".contains("dev", false)
        val testMode =
            if (sharedPreferences.contains(DevOptionsFragment.DevOptionsKeys.getLiveChatKey()))
                // The stored value counts only when the key exists, and otherwise testMode stays
                // null and falls to the else branch.
                sharedPreferences.getBoolean(DevOptionsFragment.DevOptionsKeys.getLiveChatKey(), false)
            else null
        // The stored dev option, when set, keeps the chat out of test mode
        val isTestMode: Boolean = when {
            // Example: a stored true gives isTestMode true, so no test_mode parameter is added. A
            // stored false or a missing key gives !isTestDevice.
            testMode == true -> true
            else -> !isTestDevice
        }
        stringBuilder.append(botUrl)
        stringBuilder.append("?avatar_url=")
        stringBuilder.append(profileUrl)
        if (!isTestMode) {
            stringBuilder.append("&test_mode=true")
        }
        stringBuilder.append("&zendesk=true")
        return stringBuilder.toString()
    }

    private fun monitorNetworkConnectivity() {
        viewModelScope.launch(dispatcherProvider.io()) {
            // The filter passes only emissions that report the network as available while the
            // screen is marked offline. debounce(5000) then waits until 5 seconds pass with no
            // newer emission, so a flapping connection triggers at most one reload.
            networkAvailabilityHandler.networkAvailabilityFlow().filter { it && networkOffline }.debounce(5000)
                .collect {
                    // LiveData.setValue must run on the main thread, so the reload steps are moved
                    // off the io collector.
                    viewModelScope.launch(context = dispatcherProvider.main()) {
                        _offlineState.setValue(false)
                        _loadingState.setValue(true)
                        networkOffline = false
                        startTimeoutTimer()
                        eventChannel.setValue(Event(ReportIssueEvent.OpenUrl(url = url)))
                    }
                }
        }
    }

    private fun startTimeoutTimer() {
        timerDisposable?.dispose()
        // The timer emits once after timeoutSeconds, computed on the computation scheduler and
        // delivered on the main thread so that onTimeout can call setValue.
        timerDisposable = Observable.timer(timeoutSeconds, TimeUnit.SECONDS).subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread()).subscribe({ onTimeout(it) }, { onTimeoutError(it) })

        // Adding the timer to the composite lets onCleared cancel a pending timeout when the
        // ViewModel goes away.
        disposables.add(timerDisposable!!)
    }

    /**
     * The emitted value is unused, and reaching this point means no page finished within the
     * timeout, so the screen is shown as offline with loading stopped.
     */
    private fun onTimeout(timeout: Long) {
        networkOffline = true
        _offlineState.setValue(true)
        _loadingState.setValue(false)
        eventChannel.setValue(Event(ReportIssueEvent.Loaded))
    }

    private fun onTimeoutError(error: Throwable) {
    }


    private fun checkForNetworkConnectivity() {
        viewModelScope.launch(context = dispatcherProvider.io()) {
            // The check runs on io, and withContext then returns to main because every following
            // step sets LiveData.
            val isConnected = networkAvailabilityHandler.isNetworkAvailable()
            withContext(context = dispatcherProvider.main()) {
                if (isConnected) {
                    // The timer starts together with the load, so a page that never finishes still
                    // ends in the offline state.
                    eventChannel.setValue(Event(ReportIssueEvent.OpenUrl(url = url)))
                    _loadingState.setValue(true)
                    networkOffline = false
                    startTimeoutTimer()
                } else {
                    networkOffline = true
                    _offlineState.setValue(true)
                    _loadingState.setValue(false)
                    eventChannel.setValue(Event(ReportIssueEvent.Offline))
                }
            }
        }
    }

    /**
     * Every field must match the device's stored safe-zone data exactly: name, latitude, longitude
     * and radius, with the integer radius widened to Double. If the data is missing or the zone
     * name is empty, the method returns false.
     */
    fun isDeviceInHomePlace(deviceID: String?, homeTp: TrustedPlaceItem): Boolean {
        val trackingDevice = trackingDevicesDataSource.getDeviceLocationData(deviceID)
        if (trackingDevice != null && !TextUtils.isEmpty(trackingDevice.safeZoneName) &&
            trackingDevice.safeZoneName == homeTp.entity.name &&
            trackingDevice.trustedPlaceLat == homeTp.entity.latitude &&
            trackingDevice.trustedPlaceLong == homeTp.entity.longitude &&
            trackingDevice.trustedPlaceRadius == homeTp.entity.radius.toDouble()
        ) {
            return true
        }
        return false
    }

    /**
     * Only the first HOME place is used. With none, first throws NoSuchElementException,
     * which is caught and gives false. This reads galriVik, so loadGalriVik must have
     * run.
     */
    fun isDeviceAtHome(location: Location?, deviceId: String): Boolean {
        try {
            val trustedPlaceItem =
                galriVik.first { it.entity.type === TrustedPlaceEntity.PlaceType.HOME }
            if (isLocationInHomePlace(trustedPlaceItem, location)) {
                if (isDeviceInHomePlace(deviceId, trustedPlaceItem)) {
                    return true
                }
            }
        } catch (ignored: NoSuchElementException) {
        }
        return false
    }

    fun isLocationInHomePlace(homeTp: TrustedPlaceItem, location: Location?): Boolean {
        // The place centre is compared with distanceTo, which gives metres, against the radius as
        // stored. For example, 80 against a radius of 100 gives true, and the boundary counts as
        // inside.
        if (location == null) return false

        // An empty provider string is enough, because this Location only carries coordinates for
        // distanceTo.
        val trustedPlaceLocation = Location("")
        trustedPlaceLocation.latitude = homeTp.entity.latitude
        trustedPlaceLocation.longitude = homeTp.entity.longitude
        Logger.d(
            "isUserInHomeTrustedPlace : ${
                trustedPlaceLocation.distanceTo(location) <= homeTp.entity.radius
            }"
        )
        if (trustedPlaceLocation.distanceTo(location) <= homeTp.entity.radius) return true

        return false
    }

    fun isSoleHomeDevice(deviceId: String): Boolean {
        // Filter places that contain the given deviceId
        val homePlace: MutableList<TrustedPlaceItem> = ArrayList()
        // A place is added once for each matching device entry, so a device listed twice in one
        // place makes homePlace larger than the number of places.
        for (place in galriVik) {
            for (device in place.associatedDevices) {
                if (device.deviceId == deviceId) {
                    homePlace.add(place)
                }
            }
        }

        // Condition 1: Check if the number of filtered places is the same as the total number of trusted places
        if (homePlace.size != galriVik.size) {
            return false
        }

        // Condition 2: Every entry of the given deviceId must have exactly two roles
        for (place in homePlace) {
            for (device in place.associatedDevices) {
                // Here notificationSettings is taken as the device's roles, and any entry without
                // exactly two fails the check.
                if (device.deviceId == deviceId && device.notificationSettings.size != 2) {
                    return false
                }
            }
        }

        // If there is only one place in the filtered places, it's home for the given deviceId
        if (homePlace.size == 1) {
            return true
        }

        // Condition 3: No two places may overlap, considering their radii
        for (i in homePlace.indices) {
            val place1 = homePlace[i]
            for (j in homePlace.indices) {
                if (i != j) {
                    val place2 = homePlace[j]
                    val position1 = Location("")
                    position1.latitude = place1.entity.latitude
                    position1.longitude = place1.entity.longitude
                    val position2 = Location("")
                    position2.latitude = place2.entity.latitude
                    position2.longitude = place2.entity.longitude
                    val distance = position1.distanceTo(position2)
                    if ((distance - place1.entity.radius - place2.entity.radius) < 0) {
                        // If the places are too close considering their radii, return false
                        return false
                    }
                }
            }
        }
        return true
    }


    /**
     * This counts entries, not places, so a device listed twice in one place adds 2.
     */
    fun countDeviceEntries(deviceId: String): Int {
        var count = 0
        for (place in galriVik) {
            for (device in place.associatedDevices) {
                if (device.deviceId == deviceId) {
                    count++
                }
            }
        }
        return count
    }

    override fun onCleared() {
        super.onCleared()
        Logger.d("On Cleared Called")
        // This cancels the pending timeout timer. The coroutine watchers stop with viewModelScope.
        disposables.clear()
    }

    /**
     * The flags are first set to loading and not offline. The connectivity coroutine then sets the
     * final state from the actual result.
     */
    fun onConnectivityRetry() {
        checkForNetworkConnectivity()
        _loadingState.setValue(true)
        _offlineState.setValue(false)
    }

    @SuppressLint("CheckResult")
    fun restartChat() {
        // The flag is cleared before the load, so leftovers from an earlier failure do not mark
        // the new page offline.
        networkOffline = false
        startTimeoutTimer()
        analyticsHandler.logEvent(AnalyticsEvents.AnalyticsEvent.app_help_chat_refresh)
        _loadingState.setValue(true)
        _offlineState.setValue(false)
        // Loading goes out before OpenUrl, and the URL is rebuilt so it picks up the current
        // profile photo and dev option.
        eventChannel.setValue(Event(ReportIssueEvent.Loading))
        eventChannel.setValue(Event(ReportIssueEvent.OpenUrl(buildChatUrl())))
    }

    @SuppressLint("CheckResult")
    fun restartChatSession() {
        // These are the same steps as restartChat, including the same analytics event.
        networkOffline = false
        startTimeoutTimer()
        analyticsHandler.logEvent(AnalyticsEvents.AnalyticsEvent.app_help_chat_refresh)
        _loadingState.setValue(true)
        _offlineState.setValue(false)
        eventChannel.setValue(Event(ReportIssueEvent.Loading))
        eventChannel.setValue(Event(ReportIssueEvent.OpenUrl(buildChatUrl())))
    }

    fun getLoadingState(): LiveData<Boolean?> {
        return _loadingState
    }

    fun getOfflineState(): LiveData<Boolean?> {
        return _offlineState
    }

    fun getViewJob(): ViewJob? {
        return viewJob
    }

    fun getHomePlaceFlag(): Boolean {
        return hasHomePlace
    }

    fun getWebViewClient(): WebViewClient {
        return webViewClient
    }

    fun getRegisteredTimestamp(deviceId: String): String {
        // Returns "0" when the device or its timestamp is missing.
        return trackingDevicesDataSource.getDevice(deviceId)?.registeredTimestamp?.toString()
            ?: "0"
    }

    val events: LiveData<Event<ReportIssueEvent>>
        get() = _events

    sealed class ReportIssueEvent {
        object Loaded : ReportIssueEvent()
        class OpenUrl(val url: String) : ReportIssueEvent()
        object Loading : ReportIssueEvent()
        object Offline : ReportIssueEvent()
        class UrlIntercepted(val url: String) : ReportIssueEvent()
    }

    fun getAdminDevicesJson(): String {
        val devices = trackingDevicesDataSource.getAllDevices()

        // Filter devices where registered is true, deviceType is mirodor, and accountRole is admin
        val filteredDevices = devices.filter {
            // All three conditions must hold, so unregistered devices, other device types and
            // non-admin roles are left out.
            it.registered && it.deviceType == DeviceType.MIRODOR && it.accountRole == AccountRole.ADMIN
        }

        // Map the filtered devices to DeviceName
        val deviceList = filteredDevices.map {
            ReportIssueFragment.DeviceName(it.deviceId, it.deviceName ?: "No Name")
        }

        // Serialize the device list to JSON
        val type = Types.newParameterizedType(MutableList::class.java, ReportIssueFragment.DeviceName::class.java)
        val adapter = moshi.adapter<List<ReportIssueFragment.DeviceName>>(type)
        return adapter.toJson(deviceList)
    }

    suspend fun sendStepsSingle(steps: String?): Response<Void?> {
        val response: Response<Void?>
        try {
            val type: Type =
                Types.newParameterizedType(MutableList::class.java, SupportSteps::class.java)
            val jsonAdapter = moshi.adapter<List<SupportSteps>>(type)
            // Moshi's fromJson throws on a null or malformed string, and that is caught below, so
            // it and a null result both end in Response.success(null) without a request.
            val stepsList = jsonAdapter.fromJson(steps)

            Logger.d("Parsed steps %s", stepsList.toString())

            if (stepsList != null) {
                // The server's response is returned as is, including error codes.
                response = jioApiService.sendSupportSteps(stepsList)
                return response
            }
        } catch (e: Exception) {
        }
        return Response.success(null)
    }

    fun getHomePlaceId(): Long {
        // Only the first HOME place is taken, and identity comparison works here because enum
        // constants are singletons.
        val homeTrustedPlace =
            galriVik.find { it.entity.type === TrustedPlaceEntity.PlaceType.HOME }
        // This returns -1 when there is no HOME place.
        return homeTrustedPlace?.entity?.trustedPlaceId ?: -1L
    }

    fun onAuthTokenReceived(authToken: String) {
        // The order matters. url must be set before the connectivity checks send OpenUrl(url), and
        // the places must be loaded before any home checks.
        this.authToken = authToken
        url = buildChatUrl()
        updateHomePlaceFlag()
        loadGalriVik()
        checkForNetworkConnectivity()
        monitorNetworkConnectivity()
    }

    private var authToken = ""

    fun loadGalriVik() {
        // This replaces the list rather than merging it, so the home checks see only the latest
        // repository snapshot.
        galriVik = trustedPlaceRepository.getGalriVik()
    }

    fun updateHomePlaceFlag() {
        // This reads the repository directly, so the flag does not depend on loadGalriVik having
        // run.
        val places = trustedPlaceRepository.getGalriVik()
        // Unlike getHomePlaceId, this requires a non-empty address.
        hasHomePlace = places.any {
            it.entity.type == TrustedPlaceEntity.PlaceType.HOME &&
                    !it.entity.address.isNullOrEmpty()
        }
    }

    fun getAuthToken(): String {
        return authToken
    }

    fun getUserEmail(): String {
        // Returns a fixed placeholder text when there is no current user or email.
        return userAccountRepository.getCurrentUser()?.email ?: "Email not found"
    }

    fun setViewJob(viewJob: ViewJob?) {
        this.viewJob = viewJob
    }
}

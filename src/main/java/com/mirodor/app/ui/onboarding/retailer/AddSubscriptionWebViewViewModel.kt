/*
 * Drives a WebView checkout screen: builds a plan or checkout URL from the stored user, a feature
 * flag, test mode, subscription id and iccid, then sorts each URL the page reports into result
 * codes, analytics events and view events. State reaches the screen through several
 * SingleLiveEvent streams and one offlineState LiveData that keeps its last value, each value
 * wrapped in Event. A Firebase ID token is requested at construction and can be read only once
 * that call completes. Connectivity updates come in through a ConnectivityCollector after
 * monitorNetworkConnectivity starts. Callers set subscription id, test mode and iccid before
 * setUpView, because the URL reads them at that moment.
 */
package com.mirodor.app.ui.onboarding.retailer

import android.app.Activity.RESULT_OK
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsHandler
import app.analytics2.AnalyticsTracker
import app.auth.AuthHandler
import app.auth.NetworkAvailabilityHandler
import dispatchers.DispatcherProvider
import livedata.Event
import livedata.SingleLiveEvent
import featureflags.FeatureFlagHandler
import logging.Logger
import app.repository.UserAccountRepository
import com.google.firebase.auth.FirebaseAuth
import com.mirodor.app.R
import com.mirodor.app.backend.servermodels.User
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import remoteconfig.RemoteConfigKey

@HiltViewModel
class AddSubscriptionWebViewViewModel @Inject constructor(
    private val userAccountRepository: UserAccountRepository,
    private val networkAvailabilityHandler: NetworkAvailabilityHandler,
    private val dispatcherProvider: DispatcherProvider,
    private val analyticsHandler: AnalyticsHandler,
    private val firebaseAuth: FirebaseAuth,
    private val authenticationHandler: AuthHandler,
    private val featureFlagHandler: FeatureFlagHandler
) : ViewModel() {

    private val checkoutUrl: SingleLiveEvent<Event<String>> = SingleLiveEvent<Event<String>>()
    private val loading: SingleLiveEvent<Event<Boolean>> = SingleLiveEvent<Event<Boolean>>()
    private val errorMessage: SingleLiveEvent<Event<String>> = SingleLiveEvent<Event<String>>()
    private val events: SingleLiveEvent<Event<ViewEvent>> = SingleLiveEvent<Event<ViewEvent>>()
    private val offlineState: MutableLiveData<Event<Boolean>> = MutableLiveData()
    /**
     * Carries either Activity.RESULT_OK or a string resource id, depending on which branch of
     * updateCheckoutUrl or handlePlanUrl matched.
     */
    val resultCode: SingleLiveEvent<Event<Int>> = SingleLiveEvent<Event<Int>>()
    /**
     * Sent as the iccid query parameter and in checkout analytics; it stays empty unless a caller
     * assigns it before setUpView.
     */
    var iccid: String = ""

    /**
     * Filled asynchronously by the ID token request started in init; it stays null until that
     * request succeeds.
     */
    private var token: String? = null
    private var subscriptionId: String? = null
    private var isTestMode = false
    /**
     * Read once at construction, so a flag change after that does not alter the URLs or analytics
     * of this instance.
     */
    private val newCheckoutEnabled: Boolean = featureFlagHandler.isEnabled(RemoteConfigKey.NewCheckoutUrl)
    private var connectivityJob: Job? = null

    sealed class ViewEvent {
        object ErrorEvent : ViewEvent()
        object CheckoutCompleteEvent : ViewEvent()
        object CheckoutErrorEvent : ViewEvent()
        class MessageEvent : ViewEvent() {
            val message: String? = null
        }

        class LoadingEvent(val isLoading: Boolean) :
            ViewEvent()

        object FinishedEvent : ViewEvent()
        class NetworkStatusEvent(val isOnline: Boolean) :
            ViewEvent()
    }

    /**
     * Splits the trimmed user name at its first space: "Ana Maria Lopez" gives first name Ana and
     * last name Maria Lopez, while a single word leaves the last name empty. A set subscription id
     * selects a checkout page, otherwise a plans page; the flag and test mode pick the host and
     * path.
     */
    private fun buildCheckoutUrl(user: User): String {
        var planUrl = Uri.Builder()
        var firstName = user.name.trim()
        val indexOfFirst = firstName.indexOf(' ')
        var lastName = ""
        if (indexOfFirst != -1) {
            lastName = firstName.substring(indexOfFirst + 1)
            firstName = firstName.substring(0, indexOfFirst)
        }

        planUrl = planUrl.scheme("https")
        if (subscriptionId != null) {
            if (newCheckoutEnabled) {
                // The # is appended unencoded, so in the final string the retail-checkout segment
                // and every query parameter follow it and sit in the fragment.
                planUrl =
                    planUrl.authority(if (isTestMode) "shop-dev.tracker.example" else "shop.tracker.example")
                        .appendPath("android")
                        .appendEncodedPath("#")
                        .appendPath("retail-checkout")
            } else {
                planUrl =
                    planUrl.authority("store.tracker.example").appendPath("app-view-checkout-android.html")
            }
            planUrl = planUrl.appendQueryParameter("customer_subscription_id", subscriptionId)
        } else {
            if (newCheckoutEnabled) {
                planUrl = planUrl.authority(if (isTestMode) "test.tracker.example" else "tracker.example")
                    .appendPath("plans-mobile-new")
            } else {
                planUrl = planUrl.authority(if (isTestMode) "staging.tracker.example" else "tracker.example")
                    .appendPath("plans-mobile")
            }
        }

        // Customer fields are added on every branch, after any customer_subscription_id; an empty
        // iccid is still sent as an empty value.
        planUrl = planUrl
            .appendQueryParameter("customer_first_name", firstName)
            .appendQueryParameter("customer_last_name", lastName)
            .appendQueryParameter("customer_email", user.email)
            .appendQueryParameter("customer_phone", user.phoneNumber)
            .appendQueryParameter("iccid", iccid)

        // mode=testmode is added only when enableTestMode ran before setUpView.
        if (isTestMode) {
            planUrl = planUrl.appendQueryParameter("mode", "testmode")
        }

        return planUrl.build().toString()
    }

    init {
        Logger.appLogger.d("initiating")
        val user = firebaseAuth.currentUser
        Logger.appLogger.d("user: ${firebaseAuth.currentUser}")
        Logger.appLogger.d("user: ${firebaseAuth.currentUser?.displayName}")

        // With no signed-in Firebase user, no token is requested, so a later getToken call posts
        // its own error as well.
        if (user == null) {
            // Log an error and send a message to the user
            Logger.appLogger.e("Firebase user is null, cannot update credentials.")
            errorMessage.value = Event("No user account. Please try again.")
            events.value = Event(ViewEvent.ErrorEvent)
        } else {
            // Passing true forces a fresh token rather than a cached one; the listener can run
            // after the constructor returns, so getToken may be called before token is set.
            user.getIdToken(true).addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    //We received an auth token
                    token = task.result?.token
                    Logger.appLogger.d("token received")

                } else {
                    errorMessage.value = Event("Error. Please try again.")
                    events.value = Event(ViewEvent.ErrorEvent)
                }
            }
        }
    }

    fun hideLoading(url: String?) {
        loading.value = Event(false)
    }

    /**
     * Zero hides the loader; any other value, negative included, shows it.
     */
    fun updateLoading(i : Int) {
        if (i == 0) {
            events.value = Event(ViewEvent.LoadingEvent(false))
        } else {
            events.value = Event(ViewEvent.LoadingEvent(true))
        }
    }

    fun updateCheckoutUrl(url: String) {
        Logger.appLogger.d("Url is : $url")

        // The checks run in this order, so any URL containing checkout, even one with step=done,
        // only posts the checkout result code and skips the analytics branches.
        if (url.contains("checkout")) {
            resultCode.value = Event(R.string.checkout_result_code)
        } else if (url.contains("change_payment")) {
            resultCode.value = Event(R.string.plan_result_code)
        } else {
            if (url.contains("step=done")) {

                val parsedUri = Uri.parse(url)

                // getBooleanQueryParameter is true only when plan_id is present and its value is
                // not false or 0, so a plan id of 0 skips the analytics event.
                if(parsedUri.getBooleanQueryParameter("plan_id", false)) {
                    val planId = parsedUri.getQueryParameter("plan_id")
                    planId?.let {
                        Logger.appLogger.d("Sending analytics events!!!!!!!! for $planId")
                        val userPlanMetaData = object : HashMap<String, Any>() {
                            init {
                                put("plan_id", it)
                                put("iccid", iccid)
                                put("new_checkout", newCheckoutEnabled)
                            }
                        }
                        analyticsHandler.logEventWithParams(AnalyticsTracker.AnalyticsEvent.app_retail_checkout_complete, userPlanMetaData)
                    }
                }
                events.value = Event(ViewEvent.CheckoutCompleteEvent)
            } else if (url.contains("step=error")) {
                analyticsHandler.logEventWithParams(AnalyticsTracker.AnalyticsEvent.app_retail_checkout_error, object : HashMap<String, Any>() {
                    init {
                        put("iccid", iccid)
                        put("new_checkout", newCheckoutEnabled)
                    }
                })
                events.value = Event(ViewEvent.CheckoutErrorEvent)
            } else {
                // Any other URL counts as a regular page: it is reposted as the checkout URL,
                // loading is hidden and RESULT_OK is set.
                checkoutUrl.value = Event(url)
                events.value = Event(ViewEvent.LoadingEvent(false))
                resultCode.value = Event(RESULT_OK)
            }
        }
    }

    fun setSubscriptionId(subscription: String) {
        this.subscriptionId = subscription
    }

    fun enableTestMode() {
        isTestMode = true
    }

    /**
     * Shows loading first; with no stored user, the error message is posted, and FinishedEvent
     * follows only after signOut returns inside the dispatcher coroutine.
     */
    fun setUpView() {
        loading.value = Event(true)
        val user = userAccountRepository.getUser()
        if (user != null) {
            Logger.appLogger.d("checkout url built")
            checkoutUrl.value = Event(buildCheckoutUrl(user))
        } else {
            errorMessage.value = Event("No user account. Please try again.")
            this.viewModelScope.launch(dispatcherProvider.coroutineDispatcher()) {
                authenticationHandler.signOut()
                events.value = Event(ViewEvent.FinishedEvent)
            }
        }
    }

    /**
     * Cancels the job from the latest monitorNetworkConnectivity call; it does nothing if
     * monitoring never started.
     */
    fun stopMonitoringConnectivity() {
        connectivityJob?.cancel()
    }

    fun getEvents(): SingleLiveEvent<Event<ViewEvent>> {
        return events
    }

    fun getCheckoutUrl(): SingleLiveEvent<Event<String>> {
        return checkoutUrl
    }

    fun getErrorMessage(): SingleLiveEvent<Event<String>> {
        return errorMessage
    }

    fun getOfflineState(): MutableLiveData<Event<Boolean>> {
        return offlineState
    }

    fun getLoading(): SingleLiveEvent<Event<Boolean>> {
        return loading
    }

    /**
     * Returns an empty string and posts an error when the token request from init has not yet
     * succeeded.
     */
    fun getToken(): String {
        if (token != null) {
            return token!!
        } else {
            errorMessage.value = Event("Error. Please try again.")
            events.value = Event(ViewEvent.ErrorEvent)
            return ""
        }
    }

    fun postNetworkStatus(isOnline: Boolean) {
        events.value = Event(ViewEvent.NetworkStatusEvent(isOnline))
    }

    /**
     * Collection runs until stopMonitoringConnectivity or viewModelScope cancels it; each emitted
     * value goes through ConnectivityCollector to updateOfflineState.
     */
    fun monitorNetworkConnectivity() {
        connectivityJob = viewModelScope.launch(dispatcherProvider.coroutineDispatcher()) {
            networkAvailabilityHandler.observeAvailability().collect(ConnectivityCollector(this@AddSubscriptionWebViewViewModel))
        }
    }
    fun postCheckoutUrl(url : String){
        this.checkoutUrl.value = Event(url)
    }

    fun postError(){
        events.value = Event(ViewEvent.ErrorEvent)
    }
    /**
     * Stores the negation of the argument; unlike the other streams, offlineState keeps its last
     * value for new observers.
     */
    fun updateOfflineState(isOffline: Boolean){
        offlineState.value = Event(!isOffline)

    }

    /**
     * plans-mobile also matches plans-mobile-new URLs. A null url leaves resultCode unchanged, but
     * loading is set to true in every case.
     */
    fun handlePlanUrl(url: String?) {
            if (url != null) {
                if (url.contains("plans-mobile")) {
                    resultCode.value = Event(RESULT_OK)
                } else if (url.contains("app-view-checkout")) {
                    resultCode.value = Event(R.string.checkout_result_code)
                } else {
                    resultCode.value = Event(RESULT_OK)
                }
            }

        loading.value = Event(true)

    }
    companion object
}

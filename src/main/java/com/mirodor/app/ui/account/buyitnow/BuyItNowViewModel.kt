/*
 * Runs a web checkout flow and reports its progress to the screen through one-shot LiveData
 * events. When the ViewModel is created it asks Firebase for a fresh ID token, which arrives later
 * and is stored for getAuthToken. startCheckout admits only users with a non-gift subscription and
 * posts a URL built by buildCheckoutUrl. handleUrl then turns each page the web view visits into
 * navigation, message or analytics events. enableTestMode must run before startCheckout for its
 * domains to take effect, and monitorNetworkConnectivity pairs with cancelMonitoring.
 */
package com.mirodor.app.ui.account.buyitnow

import analytics.AnalyticsHandler
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GetTokenResult
import com.mirodor.app.R
import com.mirodor.app.backend.servermodels.User
import dispatchers.DispatcherProvider
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import livedata.Event
import livedata.SingleLiveEvent
import app.auth.NetworkAvailabilityHandler
import app.repository.UserAccountRepository
import app.analytics2.AnalyticsTracker.AnalyticsEvent
import timber.log.Timber

class BuyItNowViewModel(
    private val userAccountRepository: UserAccountRepository,
    private val networkAvailabilityHandler: NetworkAvailabilityHandler,
    private val dispatcherProvider: DispatcherProvider,
    private val analyticsHandler: AnalyticsHandler,
    private val firebaseAuth: FirebaseAuth
) : ViewModel() {
    sealed class CheckoutState {
        object Idle : CheckoutState()
        object Completed : CheckoutState()
        object Failed : CheckoutState()
        class Redirect protected constructor() : CheckoutState() {
            var url: String? = null
                private set
        }
        object NotEligible : CheckoutState()
        class Loading(val visible: Boolean) : CheckoutState()
        class ButtonEnabled(val enabled: Boolean) : CheckoutState()
    }

    /**
     * Analytics parameters for a completed purchase; the campaign key is left out entirely when no
     * campaign id was captured.
     */
    private class CheckoutParams(planId: String, campaignId: String?) :
        HashMap<String, Any>() {
        init {
            put("plan_id", planId)
            if (campaignId != null) {
                put("campaign_id", campaignId)
            }
        }
    }

    /**
     * These values are read only by buildCheckoutUrl; enableTestMode switches them to the
     * development hosts and adds the test-mode query parameter.
     */
    private var testMode = false
    private var checkoutDomain: String = "company.example"
    private var shopDomain: String = "shop.company.example"
    private var authToken: String? = null
    private var campaignId: String? = null

    val urlEvents = SingleLiveEvent<Event<String>>()
    val loadingEvents = SingleLiveEvent<Event<Boolean>>()
    val errorEvents = SingleLiveEvent<Event<String>>()
    private var source: String = ""
    private var monitorJob: Job? = null
    val navigationEvents = SingleLiveEvent<Event<CheckoutState>>()
    val buttonEnabled = MutableLiveData<Event<Boolean>>()
    /**
     * Forwards every value from the connectivity flow to setButtonEnabled, which posts it
     * inverted.
     */
    private class ConnectivityCollector(
        private val viewModel: BuyItNowViewModel
    ) : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            viewModel.setButtonEnabled(value)
        }
    }

    val messageResIdEvents = SingleLiveEvent<Event<Int>>()

    init {
        val firebaseUser = firebaseAuth.currentUser
        if (firebaseUser == null) {
            Timber.i("Firebase user is null, cannot update credentials.")
            errorEvents.postValue(Event("No user account. Please try again."))
            navigationEvents.postValue(Event(CheckoutState.Idle))
        } else {
            // Passing true forces a token refresh. The result arrives asynchronously, so
            // getAuthToken can run before authToken is set.
            firebaseUser.getIdToken(true)
                .addOnCompleteListener { task ->
                    onCredentialsUpdated(task)
                }
        }
    }
    /**
     * On success the token is stored, even if it is null. On failure the UI gets an error and the
     * flow resets to Idle.
     */
    private fun onCredentialsUpdated(task: Task<GetTokenResult>) {
        if (task.isSuccessful) {
            val resp = task.result
            authToken = resp?.token
        } else {
            errorEvents.postValue(Event("Error. Please try again."))
            navigationEvents.postValue(Event(CheckoutState.Idle))
        }
    }

    // Builds the checkout page address from the customer's name, paid subscription and the incoming query parameters
    private fun buildCheckoutUrl(user: User, params: Uri?, isDevice: Boolean): String {
        // Splits the name at the first space: "Ana Maria Lopez" gives first "Ana" and last "Maria
        // Lopez", while "Cher" gives first "Cher" and an empty last name. Trimming first keeps a
        // leading space from producing an empty first name.
        val fullName = user.name.trim()
        val firstName = if (fullName.indexOf(' ') == -1)
            fullName
        else
            fullName.substring(0, fullName.indexOf(' '))
        val lastName = if (fullName.indexOf(' ') == -1)
            ""
        else
            fullName.substring(fullName.indexOf(' ') + 1)
        val uriBuilder = Uri.Builder()
        uriBuilder.scheme("https")
        var authority = checkoutDomain
        var path = "select-product"
        if (isDevice) {
            authority = shopDomain
            path = "device-checkout"
            uriBuilder.appendPath("android").appendEncodedPath("#")
        } else {
            uriBuilder.appendPath("app").appendPath("android")
        }
        uriBuilder.authority(authority).appendPath(path)
        uriBuilder.appendQueryParameter("customer_first_name", firstName)
            .appendQueryParameter("customer_last_name", lastName)
        // Looks the user up again and sends the id of the first non-gift subscription, if there is
        // one.
        val userLd = userAccountRepository.getUser()
        userLd?.let {
            val subscriptions = userLd.subscriptions
            val subId = subscriptions?.firstOrNull { !it.isGift }
            subId?.let { sub -> uriBuilder.appendQueryParameter("customer_subscription_id", sub.subscriptionId) }
        }
        if (testMode) {
            uriBuilder.appendQueryParameter("mode", "testmode")
        }
        // Copies every incoming query parameter, including campaign_id and skip_select. Each name
        // is copied once, with its first value only.
        params?.let {
            params.queryParameterNames.forEach { qN ->
                uriBuilder.appendQueryParameter(qN, params.getQueryParameter(qN))
            }
        }
        Timber.i(uriBuilder.build().toString())
        return uriBuilder.build().toString()
    }

    fun setLoadingVisible(loadingVisibility: Int) {
        // A value of 0 maps to Loading(false) and any other number maps to Loading(true).
        navigationEvents.postValue(Event(CheckoutState.Loading(loadingVisibility != 0)))
    }

    /**
     * The checks run in order, so a URL containing both "checkout" and "step=done" only posts the
     * completing-purchase message and never reaches completion.
     */
    fun handleUrl(url: String) {
        if (url.contains("checkout")) {
            messageResIdEvents.postValue(Event(R.string.completing_purchase))
        } else if (url.contains("change_payment")) {
            messageResIdEvents.postValue(Event(R.string.checking_in))
        } else if (url.contains("step=done")) {
            val parsed = Uri.parse(url)
            // getBooleanQueryParameter treats the values "false" and "0" as false, so a plan_id
            // with either value logs no analytics.
            if (parsed.getBooleanQueryParameter("plan_id", false)) {
                val resultId = parsed.getQueryParameter("plan_id")
                resultId?.let {
                    Timber.d("Sending analytics events!!!!!! for $resultId")
                    analyticsHandler.logEventWithParams(AnalyticsEvent.app_retail_buy_it_now_complete,
                        CheckoutParams(
                            resultId, campaignId
                        )
                    )
                }
            }
            navigationEvents.postValue(Event(CheckoutState.Completed))
        } else if (url.contains("step=error")) {
            navigationEvents.postValue(Event(CheckoutState.Failed))
        } else {
            // Any URL not matched above is passed back to be loaded, loading is turned off, and -1
            // is posted in place of a string resource.
            urlEvents.postValue(Event(url))
            navigationEvents.postValue(Event(CheckoutState.Loading(false)))
            messageResIdEvents.postValue(Event(-1))
        }
    }

    fun enableTestMode() {
        testMode = true
        checkoutDomain = "site-dev.company.example"
        shopDomain = "shop-dev.company.example"
    }

    // Only users with a subscription that is not a gift can open the checkout
    fun startCheckout(params: Uri?) {
        val user = userAccountRepository.getUser()
        val paid = user?.subscriptions?.any { !it.isGift }
        if (paid == true) {
            campaignId = params?.getQueryParameter("campaign_id")
            val isDevice = params?.getQueryParameter("skip_select") == "true"
            loadingEvents.postValue(Event(true))
            // The user is read a second time; if that read returns null, the error-and-Idle path
            // runs instead of posting a URL.
            val userLd = userAccountRepository.getUser()
            userLd?.let {
                val url = buildCheckoutUrl(userLd, params, isDevice)
                urlEvents.postValue(Event(url))
            } ?: run {
                errorEvents.postValue(Event("No user account. Please try again."))
                navigationEvents.postValue(Event(CheckoutState.Idle))
            }
        } else {
            navigationEvents.setValue(Event(CheckoutState.NotEligible))
        }
    }

    fun cancelMonitoring() {
        monitorJob?.cancel()
    }

    fun getSource(): String {
        return source
    }

    /**
     * Returns an empty string, and posts an error and Idle, while the token has not arrived yet or
     * after the fetch failed.
     */
    fun getAuthToken(): String {
        return authToken ?: run {
            errorEvents.postValue(Event("Error. Please try again."))
            navigationEvents.postValue(Event(CheckoutState.Idle))
            ""
        }
    }

    fun postPurchaseState(buttonState: Boolean) {
        navigationEvents.postValue(Event(CheckoutState.ButtonEnabled(buttonState)))
    }

    fun monitorNetworkConnectivity() {
        // Collects on the io dispatcher, which is why the collector's updates go through
        // postValue. Cancelling the stored job stops the collection.
        monitorJob = viewModelScope.launch(dispatcherProvider.io) {
            networkAvailabilityHandler.connectivityFlow()
                .collect(ConnectivityCollector(this@BuyItNowViewModel))
        }
    }

    fun postUrl(url: String) {
        urlEvents.postValue(Event(url))
    }

    fun clearNavigation() {
        navigationEvents.postValue(Event(CheckoutState.Idle))
    }

    fun setButtonEnabled(buttonState: Boolean) {
        // The posted value is the inverse of the input, so a true from the connectivity flow
        // becomes Event(false).
        buttonEnabled.postValue(Event(!buttonState))
    }

    /**
     * A null URL posts no message, but loading is still turned on.
     */
    fun handlePlanUrl(url: String?) {
        url?.let {
            if (url.contains("plans-mobile")) {
                messageResIdEvents.postValue(Event(-1))
            } else if (url.contains("jio-ecommerce-store")) {
                messageResIdEvents.postValue(Event(R.string.completing_purchase))
            } else {
                messageResIdEvents.postValue(Event(-1))
            }
        }
        loadingEvents.postValue(Event(true))
    }

    /**
     * The URL argument is ignored; this always posts false.
     */
    fun hideLoading(url: String?) {
        loadingEvents.postValue(Event(false))
    }
}

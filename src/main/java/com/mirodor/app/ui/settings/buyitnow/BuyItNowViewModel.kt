/*
 * Drives an in-app checkout web page: on creation it requests a fresh ID token, then startCheckout
 * checks the stored user and builds the checkout address, and onUrlChanged reacts to each address
 * the page reaches. Results reach the UI only as Event values posted on the LiveData fields.
 * startCheckout stores campaignId, and AnalyticsParams reads it later when a completed checkout is
 * tracked. enableTestMode has to run before startCheckout for its hosts and mode flag to appear in
 * the built address. monitorNetworkConnectivity and cancelMonitoring share one job.
 */
package com.mirodor.app.ui.settings.buyitnow

import android.net.Uri
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GetTokenResult
import com.mirodor.app.R
import com.mirodor.app.backend.servermodels.User
import dispatchers.DispatcherProvider
import account.UserAccountRepository
import logging.Logger
import livedata.Event
import livedata.SingleLiveEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import handlers.AnalyticsHandler
import handlers.NetworkAvailabilityHandler
import analytics.AnalyticsEvents

class BuyItNowViewModel(
    private val userAccountRepository: UserAccountRepository,
    private val networkAvailabilityHandler: NetworkAvailabilityHandler,
    private val dispatcherProvider: DispatcherProvider,
    private val analyticsHandler: AnalyticsHandler,
) : ViewModel() {
    /**
     * Set by startCheckout from the incoming campaign_id parameter, or null when it is absent; it
     * is sent with the completion analytics.
     */
    private var campaignId: String? = null
    /**
     * When true, buildCheckoutUrl adds mode=testmode to the address.
     */
    private var testMode: Boolean = false
    private var host = "site.example"
    private var shopHost = "shop.site.example"
    /**
     * Stays null until handleTokenResult receives a successful token task, and getIdToken reports
     * an error until then.
     */
    private var idToken: String? = null
    /**
     * Holds the job from the most recent monitorNetworkConnectivity call so that cancelMonitoring
     * can stop it.
     */
    private var monitorJob: Job? = null


    val label = ""
    val navigateUrl = SingleLiveEvent<Event<String>>()
    val pageLoading = SingleLiveEvent<Event<Boolean>>()
    val errorMessage = SingleLiveEvent<Event<String>>()
    val uiState = SingleLiveEvent<Event<CheckoutState>>()
    /**
     * A plain MutableLiveData, so a newly attached observer receives the latest connectivity
     * value.
     */
    val networkConnected = MutableLiveData<Event<Boolean>>()
    val messageResId = SingleLiveEvent<Event<Int>>()

    /**
     * Always holds plan_id, and holds campaign_id only when the view model has one.
     */
    private class AnalyticsParams(planId: String, model: BuyItNowViewModel) :
        HashMap<String, Any>() {
        init {
            put("plan_id", planId)
            if (model.campaignId != null) {
                put("campaign_id", model.campaignId ?: "")
            }
        }
    }

    /**
     * The values posted on uiState; Visibility and Loading each carry one flag.
     */
    sealed class CheckoutState {
        object Idle : CheckoutState()
        object NotEligible : CheckoutState()
        object CheckoutComplete : CheckoutState()
        object CheckoutError : CheckoutState()

        class Redirect protected constructor() : CheckoutState() {
            val url: String? = null
        }

        class Visibility(val visible: Boolean) : CheckoutState()
        class Loading(val loading: Boolean) : CheckoutState()
    }

    /**
     * getIdToken(true) forces a token refresh, and the result arrives later through the listener.
     * Without a signed-in user, an error and Idle are posted right away.
     */
    init {
        val firebaseUser = FirebaseAuth.getInstance().currentUser
        if (firebaseUser == null) {
            Logger.debug("Firebase user is null, cannot update credentials.")
            errorMessage.postValue(Event("No user account. Please try again."))
            uiState.postValue(Event(CheckoutState.Idle))
        } else {
            firebaseUser.getIdToken(true).addOnCompleteListener { task ->
                handleTokenResult(
                    task
                )
            }
        }
    }

    /**
     * On success the token, which may be null, is stored; on failure the error message is posted
     * and the UI returns to Idle.
     */
    private fun handleTokenResult(task: Task<GetTokenResult>) {
        if (task.isSuccessful) {
            val tokenResult = task.result
            idToken = tokenResult?.token
        } else {
            errorMessage.postValue(Event("Error. Please try again."))
            uiState.postValue(Event(CheckoutState.Idle))
        }
    }

    /**
     * The trimmed name is split at its first space: "Ada King Lee" gives first "Ada" and last
     * "King Lee", while "Ada" gives an empty last name. skipSelect chooses the shop host, and
     * appendEncodedPath keeps the '#' unescaped, so the query is appended after
     * "#/device-checkout".
     */
    private fun buildCheckoutUrl(user: User, uri: Uri?, skipSelect: Boolean): String {
        var firstName = user.name.trim()
        var lastName = ""
        val index = firstName.indexOf(' ')
        if (index == -1) {
            lastName = ""
        } else {
            lastName = firstName.substring(index + 1)
            firstName = firstName.substring(0, index)
        }
        val uriBuilder = Uri.Builder()
        uriBuilder.scheme("https")
        if (skipSelect) {
            uriBuilder.authority(shopHost)
                .appendPath("android").appendEncodedPath("#").appendPath("device-checkout")
        } else {
            uriBuilder.authority(host)
                .appendPath("app").appendPath("android").appendPath("select-product")
        }
        uriBuilder.appendQueryParameter("customer_first_name", firstName)
            .appendQueryParameter("customer_last_name", lastName)
        // The subscription id comes from the first non-gift subscription of the user stored in the
        // repository, not from the user passed in.
        val oldUser = userAccountRepository.getUser()
        if (oldUser != null) {
            if (oldUser.subscriptions != null) {
                val baseSubscription = oldUser.subscriptions!!.stream()
                    .filter { s -> !s.isGift }
                    .findFirst().orElse(null)
                if (baseSubscription != null) uriBuilder.appendQueryParameter(
                    "customer_subscription_id",
                    baseSubscription.subscriptionId
                )
            }
        }
        if (testMode) {
            uriBuilder.appendQueryParameter("mode", "testmode")
        }
        // Every parameter name of the incoming uri, including campaign_id and skip_select, is
        // copied once with its first value, because queryParameterNames is a set.
        if (uri != null) {
            val keys = uri.queryParameterNames
            for (key in keys) {
                val value = uri.getQueryParameter(key)
                uriBuilder.appendQueryParameter(key, value)
            }
        }
        Logger.debug(uriBuilder.build().toString())
        return uriBuilder.build().toString()
    }

    /**
     * Returns an empty string when no token is held yet, and also posts the error and Idle, so
     * callers must treat "" as a missing token.
     */
    fun getIdToken(): String {
        return if (idToken == null) {
            errorMessage.postValue(Event("Error. Please try again."))
            uiState.postValue(Event(CheckoutState.Idle))
            ""
        } else {
            idToken!!
        }
    }

    fun setLoading(loading: Boolean) {
        uiState.postValue(Event(CheckoutState.Loading(loading)))
    }

    /**
     * Each value from the flow is taken as an offline flag and is inverted by setNetworkOffline.
     * Collection runs until cancelMonitoring or until viewModelScope is cleared.
     */
    fun monitorNetworkConnectivity() {
        monitorJob = viewModelScope.launch(dispatcherProvider.ioDispatcher()) {
            networkAvailabilityHandler.observeConnectivity().collect {
                setNetworkOffline(it)
            }
        }
    }

    fun openUrl(url: String) {
        navigateUrl.postValue(Event(url))
    }

    fun showIdle() {
        uiState.postValue(Event(CheckoutState.Idle))
    }

    fun setNetworkOffline(offline: Boolean) {
        networkConnected.postValue(Event(!offline))
    }

    /**
     * Only addresses containing the store marker get the checkout-ready message, and every other
     * non-null address posts -1. pageLoading is posted true in every case, including a null
     * address.
     */
    fun handleLoadedUrl(url: String?) {
        if (url != null) {
            if (url.contains("plans-mobile")) {
                messageResId.postValue(Event(-1))
            } else if (url.contains("jio-ecommerce-store")) {
                messageResId.postValue(Event(R.string.we_are_getting_your_checkout_ready))
            } else {
                messageResId.postValue(Event(-1))
            }
        }
        pageLoading.postValue(Event(true))
    }

    fun onPageLoadFailed(url: String?) {
        pageLoading.postValue(Event(false))
    }

    /**
     * VISIBLE maps to Visibility(false), while INVISIBLE or GONE maps to Visibility(true).
     */
    fun setVisibility(visibility: Int) {
        if (visibility != View.VISIBLE) {
            uiState.postValue(Event(CheckoutState.Visibility(true)))
        } else {
            uiState.postValue(Event(CheckoutState.Visibility(false)))
        }
    }

    /**
     * The checks run in order and the first match wins. For example, an address containing both
     * "checkout" and "step=done" gets only the checkout message, with no completion state.
     */
    fun onUrlChanged(url: String) {
        if (url.contains("checkout")) {
            messageResId.postValue(Event(R.string.we_are_getting_your_checkout_ready))
        } else if (url.contains("change_payment")) {
            messageResId.postValue(Event(R.string.we_are_updating_your_payment_information))
        } else if (url.contains("step=done")) {
            val uri = Uri.parse(url)
            // getBooleanQueryParameter returns false when plan_id is missing or is "false" or "0",
            // so a plan_id of 0 is not tracked.
            if (uri.getBooleanQueryParameter("plan_id", false)) {
                val planId = uri.getQueryParameter("plan_id")
                if (planId != null) {
                    Logger.info("Sending analytics events!!!!!! for $planId")
                    analyticsHandler.track(
                        AnalyticsEvents.EventName.app_retail_buy_it_now_complete,
                        AnalyticsParams(planId, this)
                    )
                }
            }
            uiState.postValue(Event(CheckoutState.CheckoutComplete))
        } else if (url.contains("step=error")) {
            uiState.postValue(Event(CheckoutState.CheckoutError))
        } else {
            // Any other address is forwarded for navigation, together with Visibility(false) and
            // message -1.
            navigateUrl.postValue(Event(url))
            uiState.postValue(Event(CheckoutState.Visibility(false)))
            messageResId.postValue(Event(-1))
        }
    }

    /**
     * This affects only addresses built after the call.
     */
    fun enableTestMode() {
        testMode = true
        host = "staging.site.example"
        shopHost = "shop-dev.site.example"
    }

    /**
     * A missing user or a missing subscription list makes the check null, so NotEligible is
     * posted. That branch uses setValue, which LiveData allows only on the main thread.
     */
    fun startCheckout(uri: Uri?) {
        val user = userAccountRepository.getUser()
        // Only users holding at least one non-gift subscription can continue to checkout.
        val wasDeclined = user?.subscriptions?.stream()?.anyMatch { s -> !s.isGift }
        if (wasDeclined == true) {
            campaignId = uri?.getQueryParameter("campaign_id")
            // Only the exact value "true" skips product selection.
            val skipSelect = (uri?.getQueryParameter("skip_select") == "true")
            pageLoading.postValue(Event(true))
            val user = userAccountRepository.getUser()
            if (user != null) {
                navigateUrl.postValue(
                    Event(
                        buildCheckoutUrl(
                            user,
                            uri,
                            skipSelect
                        )
                    )
                )
            } else {
                errorMessage.postValue(Event("No user account. Please try again."))
                uiState.postValue(Event(CheckoutState.Idle))
            }
        } else {
            uiState.setValue(Event(CheckoutState.NotEligible))
        }
    }

    /**
     * Does nothing when monitoring was never started.
     */
    fun cancelMonitoring() {
        monitorJob?.cancel()
    }
}

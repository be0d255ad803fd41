/*
 * Drives a plan-upgrade web page. startUpgrade builds the page URL from a feature-flag base, the
 * subscription ID, the plan IDs and the deep-link parameters, then posts it on urlEvents. The web
 * page callbacks (onPageStarted, onPageFinished, onProgressChanged, onUrlChanged) turn navigation
 * into loading, title and UI-state events, and the step=done or step=error markers end the flow.
 * campaign and testMode are shared state: both must be set before startUpgrade and the completion
 * handler. authToken is filled asynchronously by refreshCredentials and read by getAuthToken.
 */
package com.mirodor.app.ui.settings.upgradeplan

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dispatchers.DispatcherProvider
import com.google.firebase.auth.FirebaseUser
import com.mirodor.app.R
import account.UserAccountRepository
import logging.Logger
import livedata.Event
import livedata.SingleLiveEvent
import resources.ResourceProvider
import handlers.AnalyticsHandler
import handlers.NetworkAvailabilityHandler
import analytics.AnalyticsEvents.AnalyticsEvent
import featureflags.FeatureFlag
import featureflags.FeatureFlagHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class UpgradePlanViewModel(
    private val userAccountRepository: UserAccountRepository,
    private val networkAvailabilityHandler: NetworkAvailabilityHandler,
    private val dispatcherProvider: DispatcherProvider,
    private val analyticsHandler: AnalyticsHandler,
    private val featureFlagHandler: FeatureFlagHandler,
    private val resourceProvider: ResourceProvider
) : ViewModel() {

    sealed class UpgradeUiState {
        class UrlState protected constructor() : UpgradeUiState() {
            var url: String? = null
                private set
        }
        class FeatureToggled(val enabled: Boolean) : UpgradeUiState()
        object NoAccount : UpgradeUiState()
        object PaymentFailed : UpgradeUiState()
        class Progress(val active: Boolean) : UpgradeUiState()
        class TierSelected(val tierId: String, val offerId: String) : UpgradeUiState()
        object ErrorState : UpgradeUiState()
    }

    val urlEvents: SingleLiveEvent<Event<String>> = SingleLiveEvent()
    val loadingEvents: SingleLiveEvent<Event<Boolean>> = SingleLiveEvent()
    val errorEvents: SingleLiveEvent<Event<String>> = SingleLiveEvent()
    val uiStateEvents: SingleLiveEvent<Event<UpgradeUiState>> = SingleLiveEvent()
    /**
     * Carries the inverse of the loading flag (see setLoading), unlike loadingEvents.
     */
    val loadingVisibility: MutableLiveData<Event<Boolean>> = MutableLiveData()
    val titleEvents = SingleLiveEvent<String>()

    /**
     * Holds the collector started by startNetworkMonitoring so that cancelMonitoring can stop it.
     */
    private var monitorJob: Job? = null
    /**
     * Taken from the deep link's "campaign" parameter in startUpgrade and sent with the completion
     * analytics, as "" when null.
     */
    private var campaign: String? = null
    /**
     * Stays null until a token request in refreshCredentials completes successfully.
     */
    private var authToken: String? = null
    private var testMode: Boolean = false

    fun cancelMonitoring() {
        monitorJob?.cancel()
    }

    /**
     * Returns the cached token. If there is none, it posts an error message and ErrorState, then
     * returns an empty string so callers still get a String.
     */
    fun getAuthToken(): String {
        return authToken ?: run {
            errorEvents.postValue(Event("Error. Please try again."))
            uiStateEvents.postValue(Event(UpgradeUiState.ErrorState))
            ""
        }
    }

    /**
     * getIdToken(true) forces a refresh, and the result arrives later in the listener, so
     * authToken keeps its old value until then.
     */
    fun refreshCredentials(user: FirebaseUser?) {
        user?.let { firebaseUser ->
            firebaseUser.getIdToken(true).addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    authToken = task.result?.token
                } else {
                    errorEvents.postValue(Event("Error. Please try again."))
                    uiStateEvents.postValue(Event(UpgradeUiState.ErrorState))
                }
            }
        } ?: run {
            Logger.log("Firebase user is null, cannot update credentials.")
            errorEvents.postValue(Event("No user account. Please try again."))
            uiStateEvents.postValue(Event(UpgradeUiState.ErrorState))
        }
    }

    private fun setLoading(isLoading: Boolean) {
        // Posts the negation: setLoading(true) posts Event(false).
        loadingVisibility.postValue(Event(!isLoading))
    }

    private fun buildUpgradeUrl(customerSubscriptionId: String, deepLink: Uri?, planId: String?, currentPlanId: String?): String {
        val baseUrl = featureFlagHandler.get(FeatureFlag.PlanUpgradeOfferPageUrl)
            .replace("<OS>", "android")
            .replace("https://", "//")

        val result = Uri.parse(baseUrl).buildUpon().apply {
            scheme("https")
            appendQueryParameter("customer_subscription_id", customerSubscriptionId)
            // Only takes effect if enableTestMode was called before startUpgrade.
            if (testMode) appendQueryParameter("mode", "testmode")
            // The literal string "null" is skipped just like a real null.
            if (planId != null && planId != "null") appendQueryParameter("offer", planId)
            if (currentPlanId != null && currentPlanId != "null") appendQueryParameter("current", currentPlanId)
            appendQueryParameter("os", "android")
            // Deep-link parameters are appended after the fixed ones and never replace them. Each
            // name takes only its first value from getQueryParameter.
            deepLink?.queryParameterNames?.forEach { param ->
                appendQueryParameter(param, deepLink.getQueryParameter(param))
            }
        }.also { Logger.log(it.build().toString()) }

        return result.build().toString()
    }

    fun showSubscriptionPrompt(isActive: Boolean) {
        uiStateEvents.postValue(Event(UpgradeUiState.Progress(isActive)))
    }

    fun startNetworkMonitoring() {
        // Collects on the io dispatcher until cancelMonitoring is called or viewModelScope is
        // cleared.
        monitorJob = viewModelScope.launch(context = dispatcherProvider.io()) {
            networkAvailabilityHandler.connectivity().collect { isConnected ->
                setLoading(isConnected)
            }
        }
    }

    fun openExternalUrl(url: String) {
        urlEvents.postValue(Event(url))
    }

    fun showError() {
        uiStateEvents.postValue(Event(UpgradeUiState.ErrorState))
    }

    fun onPageFinished(url: String?) {
        // A null URL leaves the title unchanged. A URL containing "checkout" sets the checkout
        // title, and any other URL clears it.
        url?.let {
            if (it.contains("checkout")) {
                titleEvents.postValue(resourceProvider.getString(R.string.checkout_title))
            } else {
                titleEvents.postValue("")
            }
        }
        loadingEvents.postValue(Event(true))
    }

    fun onPageStarted(url: String?) {
        loadingEvents.postValue(Event(false))
    }

    fun onProgressChanged(progress: Int) {
        // Any non-zero progress posts FeatureToggled(true), and zero posts FeatureToggled(false).
        if (progress != 0) {
            uiStateEvents.postValue(Event(UpgradeUiState.FeatureToggled(true)))
        } else {
            uiStateEvents.postValue(Event(UpgradeUiState.FeatureToggled(false)))
        }
    }

    // A "step=done" URL marks a finished upgrade, a "step=error" URL a failed payment
    fun onUrlChanged(url: String) {
        Logger.log("on url changed: $url")
        if (url.contains("step=done")) {
            val uri = Uri.parse(url)
            // getBooleanQueryParameter returns false when tier_id is absent, "false" or "0". So
            // "?step=done&tier_id=3&tier_offer_id=a" gives TierSelected("3","a"), while
            // "tier_id=0" gives TierSelected("","").
            if(uri.getBooleanQueryParameter("tier_id", false)) {
                val parsedTierId = uri.getQueryParameter("tier_id")
                val parsedOfferId = uri.getQueryParameter("tier_offer_id")
                analyticsHandler.track(
                    AnalyticsEvent.app_upgrade_plan_complete,
                    object : HashMap<String, Any>() {
                        init {
                            put("tier_id", parsedTierId ?: "")
                            put("offer", parsedOfferId ?: "")
                            put("campaign_id", campaign ?: "")
                        }
                    }
                )

                uiStateEvents.postValue(Event(UpgradeUiState.TierSelected(parsedTierId ?: "", parsedOfferId ?: "")))
            } else {
                uiStateEvents.postValue(Event(UpgradeUiState.TierSelected("","")))
            }
        } else if(url.contains("step=error")) {
            uiStateEvents.postValue(Event(UpgradeUiState.PaymentFailed))
        } else {
            // Any other URL is posted back as a URL event, and the toggle and title are reset.
            urlEvents.postValue(Event(url))
            uiStateEvents.postValue(Event(UpgradeUiState.FeatureToggled(false)))
            titleEvents.postValue("")
        }

    }

    fun enableTestMode() {
        testMode = true
    }

    fun startUpgrade(deepLink: Uri?, planId: String?, currentPlanId: String?) {
        deepLink?.let {
            // The start event is tracked only for deep-link entries, before any account check.
            analyticsHandler.track(AnalyticsEvent.app_upgrade_plan_start, hashMapOf("entry" to "deep_link"))
        }
        val customerId = userAccountRepository.getCustomerSubscriptionId()

        // A missing subscription ID ends the flow with NoAccount. That branch uses setValue, which
        // runs synchronously and needs the main thread, while the other branches use postValue.
        customerId?.let { subscriptionId ->
            campaign = deepLink?.getQueryParameter("campaign")
            loadingEvents.postValue(Event(true))
            // The account only has to exist; its value is not used to build the URL.
            userAccountRepository.getAccount()?.let {
                urlEvents.postValue(Event(buildUpgradeUrl(subscriptionId, deepLink, planId, currentPlanId)))
            } ?: run {
                errorEvents.postValue(Event("No user account. Please try again."))
                uiStateEvents.postValue(Event(UpgradeUiState.ErrorState))
            }
        } ?: run {
            uiStateEvents.setValue(Event(UpgradeUiState.NoAccount))
        }
    }
}

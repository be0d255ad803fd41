/*
 * Runs an in-app web checkout for upgrading a plan. It builds the page address from a
 * remote-config URL, the access token and any offer or deep-link parameters, then reads each
 * navigated URL's step parameter to emit UI events. The screen observes the LiveData fields and
 * reports page starts, URL changes and progress back. State such as the refreshed token, the
 * deep-link campaign and the test-mode flag carries between calls, so enableTestMode must come
 * before startPlan to affect the URL.
 */
package com.mirodor.app.ui.account.upgradeplan

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsHandler
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.GetTokenResult
import com.mirodor.app.R
import dispatchers.DispatcherProvider
import featureflags.FeatureFlagHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import livedata.Event
import livedata.SingleLiveEvent
import logging.Logger
import app.auth.NetworkAvailabilityHandler
import remoteconfig.RemoteConfigKey
import app.repository.UserAccountRepository
import resources.ResourceProvider
import app.analytics2.AnalyticsTracker

class UpgradePlanViewModel(
    private val userAccountRepository: UserAccountRepository,
    private val networkAvailabilityHandler: NetworkAvailabilityHandler,
    private val dispatcherProvider: DispatcherProvider,
    private val analyticsHandler: AnalyticsHandler,
    private val featureFlagHandler: FeatureFlagHandler,
    private val resourceProvider: ResourceProvider
) : ViewModel() {

    val urlToLoad = SingleLiveEvent<Event<String>>()
    val loading = SingleLiveEvent<Event<Boolean>>()
    val errorMessage = SingleLiveEvent<Event<String>>()
    val events = SingleLiveEvent<Event<UiEvent>>()
    /**
     * Plain LiveData posted from a background coroutine, so new observers receive the last
     * connectivity state again.
     */
    val offline = MutableLiveData<Event<Boolean>>()
    val toolbarTitle = SingleLiveEvent<String>()

    private var job: Job? = null
    /**
     * Null until refreshToken's completion listener stores a token; read through requireToken.
     */
    private var token: String? = null
    private var testMode = false
    /**
     * Set from the deep link's campaign parameter in startPlan and reported as campaign_id when a
     * plan completes.
     */
    private var campaign: String? = null

    fun enableTestMode() {
        testMode = true
    }

    /**
     * A missing access token ends with NoUserAccount before loading is shown. Otherwise the token
     * becomes the customer_subscription_id value, or an error and GenericError are emitted if
     * there is no user.
     */
    fun startPlan(planUri: Uri?, offer: String?, current: String?) {
        if (planUri != null) {
            analyticsHandler.logEventWithParams(
                AnalyticsTracker.AnalyticsEvent.app_upgrade_plan_start, hashMapOf(
                    "entry" to "deep_link"
                )
            )
        }

        val token = userAccountRepository.getAccessToken()
        if (token == null) {
            events.postValue(Event(UiEvent.NoUserAccount))
            return
        }

        campaign = planUri?.getQueryParameter("campaign")
        loading.setValue(Event(true))
        if (userAccountRepository.getUser() != null) {
            urlToLoad.setValue(Event(buildUrl(token, planUri, offer, current)))
        } else {
            errorMessage.setValue(Event("No user account. Please try again."))
            events.setValue(Event(UiEvent.GenericError))
        }
    }

    /**
     * The scheme is forced to https. Offer and current are skipped when null or the literal text
     * "null", and an offer of gold adds offer=gold and plan-tab=gold. Deep-link parameters are
     * appended afterwards, so a repeated name appears twice rather than replacing the earlier
     * value.
     */
    private fun buildUrl(subscriptionId: String, planUri: Uri?, offer: String?, current: String?): String {
        val url = Uri.parse(featureFlagHandler.getValue(RemoteConfigKey.PlanUpgradeOfferPageUrl)
            .replace("<OS>", "android"))
        val uriBuilder = url.buildUpon()
        uriBuilder.scheme("https")
        uriBuilder.appendQueryParameter("customer_subscription_id", subscriptionId)


        if (testMode) uriBuilder.appendQueryParameter("mode", "testmode")
        if (offer != null && offer != "null") {
            uriBuilder.appendQueryParameter("offer", offer)
            uriBuilder.appendQueryParameter("plan-tab", offer)
        }
        if (current != null && current != "null") uriBuilder.appendQueryParameter("current", current)

        uriBuilder.appendQueryParameter("os", "android")
        if (planUri != null) {
            for (param in planUri.queryParameterNames) {
                uriBuilder.appendQueryParameter(param, planUri.getQueryParameter(param))
            }
        }
        Logger.log(uriBuilder.build().toString())
        return uriBuilder.build().toString()
    }

    fun onUrlChanged(url: String) {
        Logger.log("on url changed: $url")
        // The web checkout reports its outcome through the "step" query parameter
        if (url.contains("step=done")) {
            val uri = Uri.parse(url)
            // getBooleanQueryParameter returns false when tier_id is absent, "false" or "0". Such
            // a finish emits PlanComplete with empty ids and logs no completion event.
            if (uri.getBooleanQueryParameter("tier_id", false)) {
                val tierId = uri.getQueryParameter("tier_id")
                val offerId = uri.getQueryParameter("tier_offer_id")

                // AnalyticsParams reads campaign from this model, so the value from the latest
                // startPlan call is reported.
                analyticsHandler.logEventWithParams(AnalyticsTracker.AnalyticsEvent.app_upgrade_plan_complete, AnalyticsParams(tierId, offerId, this))

                events.setValue(Event(UiEvent.PlanComplete(tierId ?: "", offerId ?: "")))
            } else {
                events.setValue(Event(UiEvent.PlanComplete("", "")))
            }
        } else if (url.contains("step=error")) {
            events.setValue(Event(UiEvent.PaymentError))
        } else {
            // Any URL that is not an outcome is loaded again, progress is hidden and the toolbar
            // title is cleared.
            urlToLoad.setValue(Event(url))
            events.setValue(Event(UiEvent.Progress(false)))
            toolbarTitle.setValue("")
        }
    }

    fun hideLoading(url: String?) {
        loading.setValue(Event(false))
    }

    fun showGenericError() {
        events.setValue(Event(UiEvent.GenericError))
    }

    fun loadUrl(url: String) {
        urlToLoad.setValue(Event(url))
    }

    private fun onNetworkAvailabilityChanged(isConnected: Boolean) {
        offline.postValue(Event(!isConnected))
    }

    fun monitorNetworkConnectivity() {
        // The job is kept so stopMonitoring can cancel it, and a later call replaces the stored
        // reference.
        job = viewModelScope.launch(dispatcherProvider.default) {
            networkAvailabilityHandler.networkStatus().collect { onNetworkAvailabilityChanged(it) }
        }
    }

    fun setBackButton(visible: Boolean) {
        events.setValue(Event(UiEvent.BackButton(visible)))
    }

    fun refreshToken(firebaseUser: FirebaseUser?) {
        if (firebaseUser == null) {
            Logger.log("Firebase user is null, cannot update credentials.")
            errorMessage.setValue(Event("No user account. Please try again."))
            events.setValue(Event(UiEvent.GenericError))
            return
        }
        // Passing true forces a fresh ID token. The result arrives later, so token keeps its
        // previous value until the listener runs, and a failure leaves it unchanged.
        firebaseUser.getIdToken(true)
            .addOnCompleteListener { task: Task<GetTokenResult> ->
                if (task.isSuccessful) {
                    token = task.result?.token
                } else {
                    errorMessage.setValue(Event("Error. Please try again."))
                    events.setValue(Event(UiEvent.GenericError))
                }
            }
    }

    /**
     * Returns an empty string instead of throwing when no token has arrived yet, after posting an
     * error and GenericError.
     */
    fun requireToken(): String {
        if (token != null) {
            return token!!
        } else {
            errorMessage.setValue(Event("Error. Please try again."))
            events.setValue(Event(UiEvent.GenericError))
            return ""
        }
    }

    fun onPageStarted(url: String?) {
        if (url != null) {
            // The season pass title is shown for any URL containing checkout. A null URL keeps the
            // current title, but loading is shown in every case.
            toolbarTitle.setValue(if (url.contains("checkout")) {
                resourceProvider.getString(R.string.season_pass_toolbar_title)
            } else {
                ""
            })
        }
        loading.setValue(Event(true))
    }

    fun stopMonitoring() {
        job?.cancel()
    }

    fun setProgress(loading: Int) {
        // Zero hides progress; any other value, such as 40, shows it.
        val visible = loading != 0
        events.setValue(Event(UiEvent.Progress(visible)))
    }

    sealed class UiEvent {
        object PaymentError : UiEvent()
        object NoUserAccount : UiEvent()
        object GenericError : UiEvent()

        class ResultUrl : UiEvent() {
            val url: String? = null
        }

        class Progress(val visible: Boolean) : UiEvent()
        class PlanComplete(val tierId: String, val offerId: String) : UiEvent()
        class BackButton(val visible: Boolean) : UiEvent()
    }

    /**
     * Missing tier or offer ids and a null campaign become empty strings, so all three keys are
     * always present.
     */
    class AnalyticsParams(tier: String?, offer: String?, model: UpgradePlanViewModel) : HashMap<String, Any>() {

        init {
            put("tier_id", tier ?: "")
            put("offer", offer ?: "")
            put("campaign_id", model.campaign ?: "")
        }

    }
}

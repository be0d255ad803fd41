/*
 * Drives a web-based subscription cancel flow by building the cancel page URL for a web view and
 * turning the web view's progress into one-shot events for the screen. At construction it asks
 * Firebase for a fresh ID token and stores it as subscriptionId, or posts Failed. The screen
 * observes events and loading. It must call enableTestMode before buildCancelUrl to switch the
 * host and add the testmode parameter. It reports page changes through onUrlChanged and
 * postCancelStatus.
 */
package com.mirodor.app.ui.account.upgradeplan

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GetTokenResult
import livedata.Event
import livedata.SingleLiveEvent
import logging.Logger
import messaging.HelpLauncher
import app.repository.UserAccountRepository

class SuspendCancelWebViewViewModel(
        private val userAccountRepository: UserAccountRepository,
        private val firebaseAuth: FirebaseAuth,
        private val customerCareLauncher: HelpLauncher
) : ViewModel() {

    sealed class CancelEvent {
        object Failed : CancelEvent()
        object Completed : CancelEvent()
        class Cancelling(val cancelled: Boolean) : CancelEvent()
    }

    private var testMode = false
    private var subscriptionId: String? = null

    private val mutableLoading = MutableLiveData<Boolean>(true)
    val loading: LiveData<Boolean> = mutableLoading

    private val productionHost = "shop.store.example"
    private val testHost = "shop-dev.store.example"

    val events: SingleLiveEvent<Event<CancelEvent>> = SingleLiveEvent()

    init {
        // The elvis branch runs only when no user is signed in, because addOnCompleteListener
        // returns its task; a failed token request is reported later by handleSubscriptionResult.
        firebaseAuth.currentUser?.getIdToken(true)?.addOnCompleteListener { handleSubscriptionResult(it) }
        ?: events.postValue(Event(CancelEvent.Failed))
    }

    private fun handleSubscriptionResult(task: Task<GetTokenResult>) {
        if (task.isSuccessful) {
            subscriptionId = task.result?.token
        } else {
            events.postValue(Event(CancelEvent.Failed))
        }
    }

    fun getSubscriptionId() = subscriptionId ?: ""

    fun buildCancelUrl(): String? {
        val user = userAccountRepository.getUser()
        val email = user?.email
        // This local shadows the field, so the query's customer_subscription_id comes from the
        // repository access token and not from the Firebase token.
        val subscriptionId = userAccountRepository.getAccessToken()
        val permissions = userAccountRepository.getPermissions()

        // With no user or no email the method returns null instead of a URL.
        return email?.let {
            val url = Uri.Builder().apply {
                scheme("https")
                authority(if(testMode) testHost else productionHost)
                appendPath("android")
                appendEncodedPath("#")
                appendPath("cancel")
                appendQueryParameter("email", email)
                appendQueryParameter("customer_subscription_id", subscriptionId)
                appendQueryParameter("os", "android")
                // Only the first permission is used: [premium, family] gives offer=premium, and an
                // empty list gives offer=basic.
                appendQueryParameter("offer", if(permissions.isEmpty()) "basic" else permissions[0])
                if (testMode) {
                    appendQueryParameter("mode", "testmode")
                }
            }.build()
            Logger.log(url.toString())
            url.toString()
        }
    }

    fun postCancelStatus(cancelled : Boolean) {
        events.postValue(Event(CancelEvent.Cancelling(cancelled)))
    }

    fun onUrlChanged(url: String) {
        // This is a substring match, so any URL carrying step=done, such as ...?step=done&x=1,
        // posts Completed, and each matching call posts it again.
        if(url.contains("step=done")){
            events.postValue(Event(CancelEvent.Completed))
        }
    }

    fun openHelpCenter() {
        customerCareLauncher.open(HelpLauncher.HelpTag.HelpCenter)
    }

    fun enableTestMode() {
        testMode = true
    }

    fun setLoading(isLoading: Boolean) {
        mutableLoading.value = isLoading
    }
}

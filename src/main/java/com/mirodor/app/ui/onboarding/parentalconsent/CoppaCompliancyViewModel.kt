/*
 * Runs a parental-consent screen by loading the account's subscription on the IO dispatcher, then
 * switching to main to update loading and content state and to keep the payment method and card.
 * When that load does not succeed, the stored user's subscriptions decide whether the account
 * counts as a gift, and a non-gift account gets an order-mismatch event. The view observes the
 * LiveData getters. setConsentChecked(true) must come before onContinueClicked, or that call gives
 * only an error message. signOut also runs on IO and then emits NavigateToLogin.
 */
package com.mirodor.app.ui.onboarding.parentalconsent

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mirodor.app.backend.servermodels.Card
import com.mirodor.app.backend.servermodels.PaymentMethod
import app.repository.UserAccountRepository
import livedata.SingleLiveEvent
import network.ApiResult
import logging.Logger
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.auth.AuthHandler
import dispatchers.DispatcherProvider

class CoppaCompliancyViewModel(
    private val userAccountRepository: UserAccountRepository,
    private val authenticationHandler: AuthHandler,
    private val dispatcherProvider: DispatcherProvider
) : ViewModel() {

    private val errorMessageEvent = SingleLiveEvent<String>()
    private val consentCheckedData = MutableLiveData<Boolean>()
    private val loadingData = MutableLiveData<Boolean>()
    private val contentVisibleData = MutableLiveData<Boolean>()
    private val uiEventData = SingleLiveEvent<UiEvent>()

    private var paymentMethod: PaymentMethod = PaymentMethod.CARD
    private var isGift = false
    /**
     * This is set only after a successful load, so onContinueClicked checks isInitialized before
     * reading it.
     */
    private lateinit var subscriptionCard: Card

    /**
     * This is a plain copy of the checkbox state, so onContinueClicked never reads the nullable
     * LiveData value.
     */
    private var consentGiven = false

    init {
        loadingData.value = true
        contentVisibleData.value = false
        checkForCoppaConsent()
    }

    private fun checkForCoppaConsent() {
        loadingData.value = true
        viewModelScope.launch(dispatcherProvider.io()) {
            val result = userAccountRepository.getSubscriptionInfo()
            // The LiveData values are set inside this main-dispatcher block because setValue must
            // run on the main thread.
            withContext(dispatcherProvider.main()) {
                if (result is ApiResult.Success) {
                    loadingData.value = false
                    subscriptionCard = result.data.subscription.card
                    paymentMethod = result.data.subscription.paymentMethod
                    contentVisibleData.value = true
                } else {
                    loadingData.value = false
                    contentVisibleData.value = true
                    Logger.log("Launch coppa with gift or something went wrong")
                    // The gift lookup runs only on this failure path, so isGift stays false after
                    // a successful load.
                    val user = userAccountRepository.getUser()
                    // A null user, a null subscription list or a null isGift flag all count as not
                    // a gift.
                    isGift = user?.subscriptions?.any { it.isGift == true } ?: false
                    Logger.log("isgift: $isGift")
                    if (!isGift) {
                        uiEventData.value = UiEvent.ShowOrderMismatch
                    }
                }
            }
        }
    }

    fun onContinueClicked() {
        if (consentGiven) {
            // A gift wins first, even with no card. A non-gift account whose card never loaded
            // gets ShowOrderMismatch. Every other case navigates to payment.
            uiEventData.value = if (isGift)
                UiEvent.NavigateToGifted
            else if (!::subscriptionCard.isInitialized)
                UiEvent.ShowOrderMismatch
            else
                UiEvent.NavigateToPayment(paymentMethod, subscriptionCard)
        } else {
            errorMessageEvent.value = "Please read through the consent."
        }
    }

    fun contentVisible(): LiveData<Boolean> = contentVisibleData
    fun uiEvents(): LiveData<UiEvent> = uiEventData
    fun consentChecked(): LiveData<Boolean> = consentCheckedData
    fun isLoading(): LiveData<Boolean> = loadingData
    fun errorMessage(): LiveData<String> = errorMessageEvent

    fun setConsentChecked(checked: Boolean) {
        consentCheckedData.value = checked
        consentGiven = checked
    }

    fun signOut() {
        loadingData.value = true
        viewModelScope.launch(dispatcherProvider.io()) {
            authenticationHandler.signOut()
            withContext(dispatcherProvider.main()) {
                loadingData.value = false
                uiEventData.value = UiEvent.NavigateToLogin
            }
        }
    }

    /**
     * These are one-shot events, so each is delivered once through uiEventData.
     */
    sealed class UiEvent {
        class NavigateToPayment(val paymentMethod: PaymentMethod, val creditCard: Card) : UiEvent()
        object NavigateToGifted : UiEvent()
        object NavigateToLogin : UiEvent()
        object ShowOrderMismatch : UiEvent()
    }
}

/*
 * Reloads the user account on the IO dispatcher and reports on the main thread whether parental
 * consent has been recorded. Granted consent publishes the user and a thank-you message. Missing
 * consent or a failed request produces a message only when showIfNotMessage is true.
 */
package com.mirodor.app.ui.onboarding.parentalconsent

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.UserAccountRepository
import com.mirodor.app.backend.servermodels.User
import livedata.SingleLiveEvent
import network.ApiResult
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import dispatchers.DispatcherProvider

class GiftedViewModel(
    private val userAccountRepository: UserAccountRepository,
    private val dispatcherProvider: DispatcherProvider
) : ViewModel() {
    private val _message = SingleLiveEvent<String>()
    val message: LiveData<String> = _message

    private val _isVerified = SingleLiveEvent<Boolean>()
    val isVerified: LiveData<Boolean> = _isVerified

    private val _user = SingleLiveEvent<User>()
    val user: LiveData<User> = _user

    fun checkParentalConsent(showIfNotMessage: Boolean) {
        viewModelScope.launch(dispatcherProvider.io()) {
            val response = userAccountRepository.getUserAccount()
            withContext(dispatcherProvider.main()) {
                if (response is ApiResult.Success) {
                    if (response.data.user.parentalConsent) {
                        // The user is emitted only when consent is set; otherwise observers of
                        // user receive nothing.
                        _user.value = response.data.user
                        _message.value = "Verification complete. Thank you."
                    } else if (showIfNotMessage) {
                        _message.value = "Verification process not complete."
                    }
                } else if (showIfNotMessage) {
                    // network error
                    _message.value = "Network error. Make sure you are connected to the internet."
                }
                // Set in every branch, failures included, so it signals that the check finished,
                // not that consent was given.
                _isVerified.value = true
            }
        }
    }


}

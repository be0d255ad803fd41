/*
 * Runs a zip-code check for parental consent. The screen supplies the code through setZipCode, and
 * verifyCreditCard sends it to the device API on the IO dispatcher. Results return as LiveData:
 * isLoading brackets each request, while message and success are one-shot events. error is written
 * both by the zip-code observer and by the request outcome, so the later write wins.
 */
package com.mirodor.app.ui.onboarding.parentalconsent

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth2.DeviceApi
import app.repository.UserAccountRepository
import com.mirodor.app.backend.servermodels.VerifyZipCodeRequest
import livedata.SingleLiveEvent
import network.ApiResult
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import dispatchers.DispatcherProvider

class CreditCardVerificationViewModel(
    private val jioApiService: DeviceApi,
    private val dispatcherProvider: DispatcherProvider,
    private val userAccountRepository: UserAccountRepository
) : ViewModel() {

    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = _isLoading

    val zipCode = MutableLiveData<String>()
    private val _message = SingleLiveEvent<String>()
    val message: LiveData<String> = _message

    private val _error = MutableLiveData<Boolean>()
    /**
     * Exposed as MutableLiveData, so callers can write it too; the init observer and
     * verifyCreditCard both set it.
     */
    val error: MutableLiveData<Boolean> = _error

    private val _success = SingleLiveEvent<Boolean>()
    val success: LiveData<Boolean> = _success

    init {
        // a complete zip code has five characters
        zipCode.observeForever {
            // True exactly when the text has five characters: "12345" gives true, while "1234" or
            // "123456" gives false.
            error.value = it.length == 5
        }
    }

    fun setZipCode(zipCode: String) {
        this.zipCode.value = zipCode
    }

    fun verifyCreditCard() {
        _isLoading.value = true
        // Reset before the request starts; each failure path sets it back to true.
        _error.value = false;
        viewModelScope.launch(dispatcherProvider.io()) {
            // zipCode.value is nullable, so if setZipCode was never called, toString on null sends
            // the text "null".
            val response = jioApiService.verifyZipCode(VerifyZipCodeRequest(zipCode.value.toString()))
            when (response) {
                is ApiResult.Success -> {
                    val isValid = response.data.valid

                    if (isValid) {
                        // Reloads the account while still on the IO dispatcher; the returned value
                        // is not used here.
                        userAccountRepository.getUserAccount()
                        // LiveData.value may only be set on the main thread, so every outcome is
                        // published inside withContext(main).
                        withContext(dispatcherProvider.main()){
                            _isLoading.value = false
                            _message.value = "Successfully verified"
                            _success.value = true
                        }

                    } else {
                        withContext(dispatcherProvider.main()) {
                            _isLoading.value = false
                            _message.value = "Unable to verify zip code. Please try again"
                            _error.value = true
                        }
                    }
                }
                else -> {
                    // Any non-Success ApiResult is reported the same way as an invalid zip code.
                    withContext(dispatcherProvider.main()) {
                        _isLoading.value = false
                        _message.value = "Unable to verify zip code. Please try again"
                        _error.value = true
                    }
                }
            }
        }
    }
}

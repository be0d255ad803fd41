/*
 * Loads one trusted place, decides which texts and icon state the Wi-Fi start screen shows, and
 * turns the screen's taps into reminder updates, place deactivation and a showNext signal. init
 * must run first: it stores the id, reads the place on the IO dispatcher, derives hasSsid and
 * homePlace, then sets every text LiveData on the main dispatcher. The tap handlers read those
 * same two flags. Until the load completes, both flags are false, so the handlers act as for a
 * non-home place without a stored hash.
 */
package com.mirodor.app.ui.wifi_setup

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mirodor.app.backend.local.entities.TrustedPlaceEntity
import dispatchers.DispatcherProvider
import kotlinx.coroutines.launch
import app.repository.TrustedPlaceRepository
import resources.ResourceProvider
import app.wifi.BitWifiManager
import com.mirodor.app.R

class WifiStartFragmentViewModel(
    private val galriVikRepository: TrustedPlaceRepository,
    private val dispatcherProvider: DispatcherProvider,
    private val bitWifiManager: BitWifiManager,
    private val resourceProvider: ResourceProvider
) : ViewModel() {

    private val _title = MutableLiveData<String>()
    val title: LiveData<String>
        get() = _title

    private val _description = MutableLiveData<String>()
    val description: LiveData<String>
        get() = _description

    private val _primaryButtonText = MutableLiveData<String>()
    val primaryButtonText: LiveData<String>
        get() = _primaryButtonText

    private val _secondaryButtonText = MutableLiveData<String>()
    val secondaryButtonText: LiveData<String>
        get() = _secondaryButtonText

    private val _helpText = MutableLiveData<String?>()
    val helpText: LiveData<String?>
        get() = _helpText

    private val _isError = MutableLiveData<Boolean>()
    val isError: LiveData<Boolean>
        get() = _isError

    private val _showCta3 = MutableLiveData<Boolean>()
    val showCta3: LiveData<Boolean>
        get() = _showCta3

    private val _showNext = MutableLiveData<Boolean>()
    val showNext: LiveData<Boolean>
        get() = _showNext

    /**
     * True when the loaded place has a non-blank associatedAPPassHash; a missing place, a null
     * hash or a hash of only spaces all give false.
     */
    private var hasSsid = false
    var trustedPlaceId: Long = -1L
        private set

    var homePlace: Boolean = false

    fun init(trustedPlaceId: Long) {
        this.trustedPlaceId = trustedPlaceId
        viewModelScope.launch(dispatcherProvider.io()) {
            val place = galriVikRepository.getPlaceById(trustedPlaceId)
            homePlace = place?.trustedPlace?.type == TrustedPlaceEntity.PlaceType.HOME
            val trustedPlace = place?.trustedPlace
            hasSsid = !trustedPlace?.associatedAPPassHash.isNullOrBlank()

            // Switches to the main dispatcher because the values below are set with the value
            // setter, which LiveData allows only on the main thread.
            viewModelScope.launch(dispatcherProvider.main()) {
                if (hasSsid) {
                    _description.value = resourceProvider.getString(R.string.wifi_start_set_description)
                    _title.value = resourceProvider.getString(R.string.wifi_start_set_title)
                    _primaryButtonText.value = resourceProvider.getString(R.string.wifi_start_keep_wifi)
                    _secondaryButtonText.value = resourceProvider.getString(R.string.wifi_start_change_wifi)
                    _helpText.value = resourceProvider.getString(R.string.wifi_start_set_help)
                    _isError.value = true
                } else {
                    _description.value = resourceProvider.getString(R.string.wifi_start_description)
                    _title.value = resourceProvider.getString(R.string.wifi_start_title)
                    // Home and other places get the same two button labels; only the help text
                    // differs, and for other places it is set to null.
                    if (homePlace) {
                        _primaryButtonText.value = resourceProvider.getString(R.string.wifi_start_not_now)
                        _secondaryButtonText.value = resourceProvider.getString(R.string.wifi_start_continue)
                        _helpText.value = resourceProvider.getString(R.string.wifi_start_home_help)
                    } else {
                        _primaryButtonText.value = resourceProvider.getString(R.string.wifi_start_not_now)
                        _secondaryButtonText.value = resourceProvider.getString(R.string.wifi_start_continue)
                        _helpText.value = null
                    }
                    _isError.value = false
                }
            }
        }
    }

    /**
     * Runs on the caller's thread. For a home place it records the current time as the reminder
     * timestamp, then sets showNext, which makes the screen pop itself off the back stack.
     */
    fun onContinueClicked() {
        if (homePlace) {
            bitWifiManager.updateReminderTimestamp(trustedPlaceId, System.currentTimeMillis())
        }
        _showNext.value = true
    }

    fun cta3Clicked() {
        if (homePlace) {
            viewModelScope.launch(dispatcherProvider.io()) { bitWifiManager.clearReminderTimestamp(trustedPlaceId) }
        }
        // With a stored hash, the place is deactivated on the IO dispatcher and showNext is posted
        // only after deactivatePlace returns, so leaving the screen waits for it. Without a hash,
        // showNext is set at once.
        if (hasSsid) {
            _showCta3.value = true
            viewModelScope.launch(dispatcherProvider.io()) {
                galriVikRepository.deactivatePlace(trustedPlaceId)
                // postValue is used here because this block runs off the main thread.
                _showCta3.postValue(true)
                _showNext.postValue(true)
            }
        } else {
            _showNext.value = true
        }
    }
}

/*
 * Runs a Wi-Fi intro screen for one trusted place. loadTrustedPlace fetches the place, records
 * whether it is a home place, and picks one of four layouts: home or other, each with or without a
 * stored Wi-Fi name. Each layout pushes texts, an image and visibility flags into LiveData fields
 * that the view observes. The click handlers then either emit a ViewAction or clear the stored
 * Wi-Fi through the repository. loadTrustedPlace must first succeed with a found place, because
 * every handler reads trustedPlaceToSetup, which is lateinit and throws
 * UninitializedPropertyAccessException while unset.
 */
package com.mirodor.app.ui.wifi_setup

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mirodor.app.R
import com.mirodor.app.backend.local.entities.TrustedPlaceEntity
import dispatchers.DispatcherProvider
import places.TrustedPlaceItem
import places.entity
import app.repository.TrustedPlaceRepository as TrustedPlacesRepository
import io.reactivex.disposables.CompositeDisposable
import livedata.SingleLiveEvent
import logging.Logger
import kotlinx.coroutines.launch
import resources.ResourceProvider

class WifiIntroViewModel(
    private val galriVikRepository: TrustedPlacesRepository,
    private val resourceProvider: ResourceProvider,
    private val dispatcherProvider: DispatcherProvider
) : ViewModel() {

    private val disposables = CompositeDisposable()

    private val mutableLoading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = mutableLoading

    private val mutableDescription = MutableLiveData<String>()
    val description: LiveData<String> = mutableDescription

    private val mutableTitle = MutableLiveData<String>()
    val title: LiveData<String> = mutableTitle

    private val mutableHeaderVisible = MutableLiveData<Boolean>()
    val headerVisible: LiveData<Boolean> = mutableHeaderVisible

    private val mutableSecondaryVisible = MutableLiveData<Boolean>()
    val secondaryVisible: LiveData<Boolean> = mutableSecondaryVisible

    private val mutablePrimaryVisible = MutableLiveData<Boolean>()
    val primaryVisible: LiveData<Boolean> = mutablePrimaryVisible

    private val mutableSubtitle = MutableLiveData<String>()
    val subtitle: LiveData<String> = mutableSubtitle

    private val mutableLinkText = MutableLiveData<String>()
    val linkText: LiveData<String> = mutableLinkText

    private val mutableButtonText = MutableLiveData<String>()
    val buttonText: LiveData<String> = mutableButtonText

    private val mutableImageRes = MutableLiveData<Int>()
    val imageRes: LiveData<Int> = mutableImageRes

    /**
     * Carries navigation and finish requests to the view, separate from the screen-state fields
     * above.
     */
    private val mutableActions = SingleLiveEvent<ViewAction>()
    val actions: LiveData<ViewAction> = mutableActions

    private val mutableToast = MutableLiveData<String>()
    val toast: LiveData<String> = mutableToast

    /**
     * Assigned only in loadTrustedPlace, and only when the repository returns a non-null place.
     */
    private lateinit var trustedPlaceToSetup: TrustedPlaceItem
    /**
     * True only for PlaceType.HOME. Before a load it stays false, so handlers would take the
     * non-home branches.
     */
    private var home = false

    /**
     * Layout for a home place that already has Wi-Fi stored: header, secondary and primary areas
     * are all shown, with the error image.
     */
    private fun showHomeWifiError() {
        mutableTitle.value = resourceProvider.getString(R.string.wifi_intro_home_wifi_set)
        mutableSubtitle.value = resourceProvider.getString(R.string.wifi_later_set_up_later)
        mutableLinkText.value = resourceProvider.getString(R.string.wifi_intro_choose_another_network)
        mutableButtonText.value =
            resourceProvider.getString(R.string.wifi_intro_remove_wifi)

        mutableHeaderVisible.value = true
        mutableSecondaryVisible.value = true
        mutablePrimaryVisible.value = true
        mutableImageRes.value = R.drawable.ic_tips_home_wifi_error
        mutableDescription.value =
            resourceProvider.getString(R.string.wifi_intro_home_heading)
    }

    /**
     * Layout for a non-home place with Wi-Fi stored. The primary area is hidden and no button text
     * is set. Here the subtitle holds the remove-Wi-Fi string, which the home layouts use as
     * button text.
     */
    private fun showOtherWifiError() {
        mutableTitle.value = resourceProvider.getString(R.string.wifi_intro_other_wifi_set)
        mutableImageRes.value = R.drawable.ic_tips_home_wifi_error
        mutableDescription.value =
            resourceProvider.getString(R.string.wifi_intro_other_heading)

        mutableHeaderVisible.value = true
        mutableSecondaryVisible.value = true
        mutablePrimaryVisible.value = false
        mutableSubtitle.value = resourceProvider.getString(R.string.wifi_intro_remove_wifi)
        mutableLinkText.value = resourceProvider.getString(R.string.wifi_intro_choose_another_network)
    }

    private fun showHomeWifiIntro() {
        mutableTitle.value = resourceProvider.getString(R.string.wifi_intro_home_description)
        mutableSubtitle.value = resourceProvider.getString(R.string.wifi_later_set_up_later)
        mutableLinkText.value = resourceProvider.getString(R.string.wifi_intro_choose_network)
        mutableButtonText.value = resourceProvider.getString(R.string.wifi_intro_no_home_wifi)

        mutableHeaderVisible.value = true
        mutableSecondaryVisible.value = true
        mutablePrimaryVisible.value = true
        mutableImageRes.value = R.drawable.img_tips_home_wifi_intro
        mutableDescription.value =
            resourceProvider.getString(R.string.wifi_intro_home_heading)
    }

    /**
     * Layout for a non-home place with no Wi-Fi. Only the secondary area is shown, and subtitle
     * and button text are left unset.
     */
    private fun showOtherWifiIntro() {
        mutableTitle.value = resourceProvider.getString(R.string.wifi_start_title)
        mutableImageRes.value = R.drawable.img_tips_home_wifi_intro
        mutableDescription.value =
            resourceProvider.getString(R.string.wifi_intro_other_heading)

        mutableHeaderVisible.value = false
        mutableSecondaryVisible.value = true
        mutablePrimaryVisible.value = false
        mutableLinkText.value = resourceProvider.getString(R.string.wifi_intro_choose_network)
    }

    /**
     * Sets loading synchronously, then clears Wi-Fi in a coroutine. Home places use clearHomeWifi
     * with no id; other places clear by their own id. Both the success and failure paths end by
     * posting Done.
     */
    private fun clearWifi() {
        mutableLoading.value = true

        viewModelScope.launch(dispatcherProvider.main) {
            try {
                if (home) {
                    galriVikRepository.clearHomeWifi()
                } else {
                    galriVikRepository.clearWifi(trustedPlaceToSetup.entity.id)
                }

                mutableLoading.postValue(false)
                mutableToast.postValue("Cleared Wi-Fi for ${trustedPlaceToSetup.entity.name}")
                mutableActions.postValue(ViewAction.Done)
            } catch (exception: Exception) {
                // On failure the exception is logged, and the toast points the user to Trusted
                // Places to remove the Wi-Fi by hand.
                Logger.d(exception)
                mutableToast.postValue(
                    "Error clearing Wi-Fi for ${trustedPlaceToSetup.entity.name}." +
                            " Please go to Trusted Places to remove Wi-Fi."
                )

                mutableActions.postValue(ViewAction.Done)
            }
        }
    }

    /**
     * Fetches the place by id. If it is missing, an error toast and Done are posted. For example,
     * a HOME place with wifiName null shows showHomeWifiIntro, while a non-HOME place with
     * wifiName "Cafe" shows showOtherWifiError.
     */
    fun loadTrustedPlace(placeId: Long) {
        mutableLoading.value = false
        viewModelScope.launch(dispatcherProvider.main) {
            val place = galriVikRepository.getTrustedPlace(placeId)

            if (place == null) {
                mutableToast.postValue("There has been an error. Please try again later.")
                mutableActions.postValue(ViewAction.Done)
            } else {
                trustedPlaceToSetup = place

                // isNullOrEmpty treats null and "" alike as no Wi-Fi stored.
                val wifiEmpty = place.entity.wifiName.isNullOrEmpty()
                home = place.entity.type == TrustedPlaceEntity.PlaceType.HOME

                // The layout functions use setValue, which needs the main thread, so they run in a
                // coroutine on the main dispatcher.
                viewModelScope.launch(dispatcherProvider.main) {
                    if (place.entity.type == TrustedPlaceEntity.PlaceType.HOME) {
                        if (wifiEmpty) showHomeWifiIntro() else showHomeWifiError()
                    } else {
                        if (wifiEmpty) showOtherWifiIntro() else showOtherWifiError()
                    }
                }
            }
        }
    }

    /**
     * For a home place, emits ContinueSetup with showConfirmation true only when no Wi-Fi is
     * stored. For any other place, continuing clears the stored Wi-Fi instead.
     */
    fun onContinueClicked() {
        if (home) {
            val wifiEmpty = trustedPlaceToSetup.entity.wifiName.isNullOrEmpty()
            mutableActions.value = ViewAction.ContinueSetup(
                showConfirmation = wifiEmpty,
                placeId = trustedPlaceToSetup.entity.id
            )
        } else clearWifi()
    }

    fun onOpenPlaceClicked() {
        mutableActions.value = ViewAction.OpenTrustedPlace(trustedPlaceToSetup.entity.id)
    }

    /**
     * With no Wi-Fi stored, starts setup and marks Wi-Fi as required only for home places. With
     * Wi-Fi already stored, the same click clears it rather than starting setup.
     */
    fun onChangeWifiClicked() {
        val wifiEmpty = trustedPlaceToSetup.entity.wifiName.isNullOrEmpty()

        if (wifiEmpty) {
            mutableActions.value = ViewAction.StartWifiSetup(
                wifiRequired = home, placeId = trustedPlaceToSetup.entity.id
            )
        } else clearWifi()
    }

    /**
     * Coroutines in viewModelScope are cancelled by the lifecycle library; only the Rx disposables
     * need clearing here.
     */
    override fun onCleared() {
        super.onCleared()

        disposables.clear()
    }

    /**
     * Done carries no data; each of the other actions carries the id of the place the view should
     * act on next.
     */
    sealed class ViewAction {
        object Done : ViewAction()
        class ContinueSetup(val showConfirmation: Boolean, val placeId: Long) : ViewAction()
        class OpenTrustedPlace(val placeId: Long) : ViewAction()
        class StartWifiSetup(val wifiRequired: Boolean, val placeId: Long) : ViewAction()
    }
}

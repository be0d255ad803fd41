/*
 * Backs an account profile screen by turning repository data into LiveData streams for the view:
 * view states, account deletion status, owned devices, a loading indicator, user info and toast
 * text. On creation it starts two collectors. One refreshes the owned-device list whenever the
 * device flow emits, and the other rebuilds the buy options whenever the user-device flow emits.
 * initView loads user info, owned devices and buy options once, in that order, on the main
 * dispatcher. The other public methods each start one action and report back only through the
 * LiveData fields, and isDeviceOwned depends on loadOwnedDevices having posted a list first.
 */
package com.mirodor.app.ui.account

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsHandler
import com.mirodor.app.R
import com.mirodor.app.backend.servermodels.ProfileType
import com.mirodor.app.ui.account.MirodorProfileFragment.OwnerAndDeviceNames
import model.AccountRole
import devices.DeviceType
import dispatchers.DispatcherProvider
import featureflags.FeatureFlagHandler
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import livedata.SingleLiveEvent
import logging.Logger
import network.ApiResult
import remoteconfig.RemoteConfigKey
import app.repository.TrackingDeviceRepository
import app.repository.UserAccountRepository
import app.repository.UserAccountRepository.UserAccountState
import resources.ResourceProvider
import app.analytics2.AnalyticsTracker.AnalyticsEvent

class MirodorProfileViewModel(
    private val trackingDeviceRepository: TrackingDeviceRepository,
    private val featureFlagHandler: FeatureFlagHandler,
    private val userAccountRepository: UserAccountRepository,
    private val dispatcherProvider: DispatcherProvider,
    private val analyticsHandler: AnalyticsHandler,
    private val resourceProvider: ResourceProvider
) : ViewModel() {
    /**
     * Each subclass is one screen instruction posted through viewStateLive, and the device states
     * carry the id of the device the screen should act on.
     */
    sealed class ViewState {
        object SubscribedState : ViewState()
        object NoSubscriptionState : ViewState()
        class MessageState protected constructor() : ViewState() {
            var message: String? = null
                private set
        }
        class CareState(deviceId: String, private val isMirodor2: Boolean) : ViewState() {
            val deviceId: String = deviceId
        }

        class DeviceActionState(deviceId: String, private val isMirodor2: Boolean) : ViewState() {
            val deviceId: String = deviceId
        }

        class ProfileTypeState(deviceId: String, private val isMirodor2: Boolean) : ViewState() {
            val deviceId: String = deviceId
        }

        object IdleState : ViewState()

        /**
         * The flags are held privately and read through the accessor functions; updateBuyState is
         * the only code shown that builds this state.
         */
        class BuyOptionsState(
            private val buyable: Boolean,
            private val phone: Boolean,
            private val email: Boolean,
            private val subscribed: Boolean
        ) : ViewState() {
            fun isSubscribed() = subscribed
            fun isBuyable() = buyable
            fun hasPhone() = phone
            fun hasEmail() = email
        }
    }

    sealed class UserInfoState {
        /**
         * Every field is nullable, so a missing user still yields a loaded state with null values
         * rather than no state at all.
         */
        class UserInfoLoaded(
            private val name: String?,
            private val photoUrl: String?,
            private val email: String?
        ) : UserInfoState() {
            fun getPhotoUrl() = photoUrl
            fun getEmail() = email
            fun getName() = name
        }
    }

    private val viewStateMutable = SingleLiveEvent<ViewState>()
    val viewStateLive: LiveData<ViewState> = viewStateMutable

    private val accountStatusMutable = SingleLiveEvent<UserAccountState>()
    val accountStatusLive: LiveData<UserAccountState> = accountStatusMutable

    private val ownedDevicesMutable = SingleLiveEvent<List<OwnerAndDeviceNames>>()
    val ownedDevicesLive: LiveData<List<OwnerAndDeviceNames>> = ownedDevicesMutable

    /**
     * The Boolean shows or hides the loading indicator and the String is its message; every hide
     * in this class pairs false with an empty message.
     */
    private val loadingMutable = SingleLiveEvent<Pair<Boolean, String>>()
    val loadingLive: LiveData<Pair<Boolean, String>> = loadingMutable

    private val userInfoMutable = SingleLiveEvent<UserInfoState>()
    val userInfoLive: LiveData<UserInfoState> = userInfoMutable

    private val toastMutable=SingleLiveEvent<String>()
    val toastLive:LiveData<String> = toastMutable

    /**
     * Read once when the view model is built, so getUpdatePaymentLink returns this cached value
     * even if the remote config changes later.
     */
    private  val updatePaymentLink = featureFlagHandler.getString(RemoteConfigKey.UpdatePaymentMethodLink)

    init {
        // The device collector runs in its own child coroutine because collect suspends until its
        // flow completes. Without the inner launch, the user-device collection below would not
        // start while devices are still being observed.
        viewModelScope.launch(dispatcherProvider.getIo()) {
            // Device list changes refresh the owned devices; user device updates refresh the buy options
            launch { trackingDeviceRepository.observeDevices().collect {
                loadOwnedDevices()
            } }
            userAccountRepository.getUserDevices().collect {
                // updateBuyState uses setValue, which LiveData allows only on the main thread, so
                // each emission hops to the main dispatcher.
                launch(dispatcherProvider.getMain()) {
                    updateBuyState()
                }
            }
        }
    }

    /**
     * Example: the flag is on and the only subscription is a gift, so getSubscriptionId gives its id
     * and getNonGiftSubscriptionId null. The result is buyable=false, phone=false, email=true.
     * subscribed is always true here.
     */
    private suspend fun updateBuyState() {
        val subscriptionId = userAccountRepository.getSubscriptionId()
        val nonGiftSubscriptionId = userAccountRepository.getNonGiftSubscriptionId()
        // Built from two lookups: buyable needs both the feature flag and a non-gift subscription,
        // phone mirrors the non-gift check and email mirrors any subscription.
        viewStateMutable.setValue(
            ViewState.BuyOptionsState(
                featureFlagHandler.isEnabled(RemoteConfigKey.BuyAMirodor) &&
                    nonGiftSubscriptionId != null,
                nonGiftSubscriptionId != null,
                subscriptionId != null,
                true
            )
        )
    }

    /**
     * Each field comes from its own getUser call, and a null user gives a state whose name, photo
     * URL and email are all null.
     */
    private suspend fun updateUserInfo() {
        userInfoMutable.postValue(
            UserInfoState.UserInfoLoaded(
                userAccountRepository.getUser()?.name,
                userAccountRepository.getUser()?.photoUrl,
                userAccountRepository.getUser()?.email
            )
        )
    }

    /**
     * Lists only devices that the current user owns, with type MIRODOR and role ADMIN. With no
     * signed-in user, the owner id compared against is the empty string.
     */
    private suspend fun loadOwnedDevices() {
        val devices = mutableListOf<OwnerAndDeviceNames>()
        val userId = userAccountRepository.getUser()?.userId

        trackingDeviceRepository.getDevices().forEach {
            if (it.ownerId == (userId ?: "") && it.deviceType == DeviceType.MIRODOR &&
                it.accountRole == AccountRole.ADMIN
            ) {
                devices.add(
                    OwnerAndDeviceNames(
                        false,
                        it.deviceId,
                        it.deviceName,
                        it.avatarUrl,
                        true
                    )
                )
            }
        }
        // The list is posted even when empty, so observers see an empty list rather than a stale
        // one when the user owns no matching device.
        ownedDevicesMutable.postValue(devices)
    }

    fun getUpdatePaymentLink() = updatePaymentLink

    /**
     * Runs the three loads one after another in a single coroutine on the main dispatcher, which
     * also meets the main-thread requirement of updateBuyState.
     */
    fun initView() {
        viewModelScope.launch(dispatcherProvider.getMain()) {
            updateUserInfo()
            loadOwnedDevices()
            updateBuyState()
        }
    }

    fun initiateDeleteAccount() {
        loadingMutable.postValue(
            Pair(
                true,
                resourceProvider.getString(R.string.deleting_account)
            )
        )
        viewModelScope.launch(dispatcherProvider.getIo()) {
            // The result of the deletion request alone decides between INITIATED and FAILED.
            when (userAccountRepository.deleteAccount()) {
                is ApiResult.Success -> {
                    accountStatusMutable.postValue(UserAccountState.INITIATED)
                    // Logged only for a successful request, with the onboarding parameter set to
                    // false.
                    analyticsHandler.logEventWithParams(
                        AnalyticsEvent.app_account_deletion_request,
                        hashMapOf("onboarding" to false)
                    )
                }
                else -> {
                    accountStatusMutable.postValue(UserAccountState.FAILED)
                }
            }
            // Cleared after either outcome, so the indicator does not stay up once the request
            // returns.
            loadingMutable.postValue(
                Pair(
                    false,
                    ""
                )
            )
        }
    }

    fun isDeviceOwned(deviceId: String): Boolean {
        // The comparison with true turns a missing value into false, so the answer is false until
        // loadOwnedDevices has posted a list. Because postValue delivers later on the main thread,
        // a call right after a load can still see the earlier list.
        return ownedDevicesLive.value?.any { it.id == deviceId } == true
    }

     /**
      * Posts nothing when the item has no id, the device is not found, or the device is not a
      * MIRODOR with ADMIN role. PET opens CareState, OTHER opens ProfileTypeState, and every other
      * profile type opens DeviceActionState.
      */
     fun openDeviceProfile(item: OwnerAndDeviceNames, isMirodor2: Boolean = false) {
        val trackingDevice = item.id?.let {
                trackingDeviceRepository.getDeviceById(it)
            }
        trackingDevice?.let { currentDevice ->
            if (currentDevice.deviceType == DeviceType.MIRODOR && currentDevice.accountRole == AccountRole.ADMIN) {
                when (currentDevice.profileType) {
                    ProfileType.CHILD,
                    ProfileType.ADULT,
                    ProfileType.SENIOR -> {
                        viewStateMutable.postValue(
                            ViewState.DeviceActionState(currentDevice.deviceId, isMirodor2)
                        )
                    }
                    ProfileType.PET -> {
                        viewStateMutable.postValue(
                            ViewState.CareState(currentDevice.deviceId, isMirodor2)
                            )
                    }
                    ProfileType.OTHER -> {
                        viewStateMutable.postValue(
                            ViewState.ProfileTypeState(currentDevice.deviceId,isMirodor2)
                        )
                    }
                    // Unknown and missing profile types fall back to the same device action screen
                    // as the person profiles.
                    ProfileType.UNKNOWN, null -> {
                        viewStateMutable.postValue(
                            ViewState.DeviceActionState(currentDevice.deviceId, isMirodor2)
                        )
                    }
                }
            }
        }
    }

    fun cancelSuspend() {
        analyticsHandler.logEvent(AnalyticsEvent.in_app_account_cancel_suspend_start)
        // setValue means this must be called on the main thread, unlike the methods here that use
        // postValue.
        viewStateMutable.setValue(ViewState.IdleState)
    }

    fun checkActiveSubscription() {
        loadingMutable.postValue(Pair(true, resourceProvider.getString(R.string.fetching_subscription)))
        viewModelScope.launch(dispatcherProvider.getIo()) {
            val fetchSubscriptionResponse = userAccountRepository.getUserAccount()
            // The result is inspected on the default dispatcher, so every update in this block
            // goes through postValue rather than setValue.
            withContext(dispatcherProvider.getDefault()) {
                when (fetchSubscriptionResponse) {
                    is ApiResult.Success -> {
                        Logger.instance.log("subs : ${fetchSubscriptionResponse.data.user.subscriptions}")
                        // A null subscription list and an empty one both count as no subscription;
                        // for example, a user with subscriptions = [] gets NoSubscriptionState.
                        if (fetchSubscriptionResponse.data.user.subscriptions?.isNotEmpty() == true) {
                            viewStateMutable.postValue(ViewState.SubscribedState)
                        } else {
                            viewStateMutable.postValue(ViewState.NoSubscriptionState)
                        }
                    }
                    else -> {
                        // On failure no view state is posted and the user sees only the toast,
                        // while the loading indicator is still cleared below.
                        Logger.instance.log("" + fetchSubscriptionResponse.toString())
                        toastMutable.postValue(
                            resourceProvider.getString(R.string.unable_to_getSubs)
                        )
                    }
                }
                loadingMutable.postValue(Pair(false, ""))
            }
        }
    }

    fun getProfileType(deviceId:String):ProfileType? {
        // Returns null both when no device has this id and when the device has no profile type, so
        // callers cannot tell the two apart.
        val deviceSet = trackingDeviceRepository.getDeviceById(deviceId)
        return deviceSet?.profileType
    }
}

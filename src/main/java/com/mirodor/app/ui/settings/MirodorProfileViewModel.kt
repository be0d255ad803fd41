/*
 * Backs a profile screen. Two subscriptions started in init keep it current: any device change
 * rebuilds the owned-device list, and any account change recomputes plan availability. Screen
 * actions such as device taps, plan changes and plan-list requests run on the caller's thread and
 * answer through uiState as ProfileEvent values. deactivatePlan is the only coroutine path; it
 * calls the server on the IO dispatcher and so reports back with postValue. refresh recomputes the
 * header, devices and upgrade state on demand, and onCleared clears both subscriptions.
 */
package com.mirodor.app.ui.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import device.AccountRole
import device.DeviceType
import dispatcher.DispatcherProvider
import com.google.common.collect.x_2
import com.mirodor.app.backend.local.entities.TrackingDeviceEntity
import com.mirodor.app.backend.servermodels.DeactivatePlanRequest
import com.mirodor.app.backend.servermodels.ProfileType
import com.mirodor.app.backend.servermodels.User
import com.mirodor.app.handlers.feature_flag.UpgradePlan
import api.JioApiService
import repository.UserAccountRepository
import repository.UserSettingsRepository
import io.reactivex.disposables.CompositeDisposable
import livedata.SingleLiveEvent
import kotlinx.coroutines.launch
import resource.ResourceProvider
import analytics.AnalyticsHandler
import events.AnalyticsEvents
import featureflag.FeatureFlag
import featureflag.FeatureFlagHandler
import vd.c_2
import datasource.TrackingDevicesDataSource

/**
 * The header, device ownership and session checks read mUserAccountRepository, while subscription,
 * plan and user-reload calls read userAccountRepository.
 */
class MirodorProfileViewModel(
    private val trackingDevicesDataSource: TrackingDevicesDataSource,
    private val mUserAccountRepository: UserAccountRepository,
    private val dispatcherProvider: DispatcherProvider,
    private val featureFlagHandler: FeatureFlagHandler,
    private val userAccountRepository: UserAccountRepository,
    private val jioApiService: JioApiService,
    private val userSettingsRepository: UserSettingsRepository,
    private val analyticsHandler: AnalyticsHandler,
    private val resourceProvider: ResourceProvider
) : ViewModel() {
    /**
     * Every instruction this model sends the screen through uiState is one of these subclasses.
     */
    sealed class ProfileEvent {
        object DismissEvent : ProfileEvent()
        class LoadingEvent protected constructor() : ProfileEvent() {
            var message: String? = null
                private set
        }
        class ConfirmUpgradeEvent(val plan: UpgradePlan?) : ProfileEvent()
        class DeviceDetailsEvent(val deviceId: String) : ProfileEvent()
        class PetDetailsEvent(val deviceId: String) : ProfileEvent()
        class PlanListEvent(val planNames: Map<String, UpgradePlan>, val selectedPlan: UpgradePlan?) : ProfileEvent()
        /**
         * The values are computed in loadUpgradeState, and subscribed is true whenever a
         * subscription id exists.
         */
        class PlanAvailabilityEvent(val upgradeAvailable: Boolean, val buyEnabled: Boolean, val subscribed: Boolean, val planId: String?) : ProfileEvent()
        class PlanChangeEvent(val currentPlanName: String?, val newPlanName: String?) : ProfileEvent()
    }

    sealed class ProfileHeader {
        class Loaded(val name: String?, val photoUrl: String?, val email: String?) : ProfileHeader()
    }

    private val mutableUiState = SingleLiveEvent<ProfileEvent>()
    val uiState: LiveData<ProfileEvent> = mutableUiState

    private val mutableDevices = SingleLiveEvent<List<MirodorProfileFragment.OwnerAndDeviceNames>>()
    val devices: LiveData<List<MirodorProfileFragment.OwnerAndDeviceNames>> = mutableDevices

    private val mutableLoading = SingleLiveEvent<Boolean>()
    val loading: LiveData<Boolean> = mutableLoading

    private val mutableHeader = SingleLiveEvent<ProfileHeader>()
    val header: LiveData<ProfileHeader> = mutableHeader

    private val mutableSelectedPlanName = SingleLiveEvent<String>()
    val selectedPlanName: LiveData<String> = mutableSelectedPlanName

    /**
     * This is read once at construction, so later changes to the flag are not picked up by this
     * instance.
     */
    val updatePaymentMethodLink = featureFlagHandler.getString(FeatureFlag.UpdatePaymentMethodLink)

    private val disposables = CompositeDisposable()

    init {
        // Each emission only triggers a full reload through getAll, and the emitted list itself is
        // never read.
        disposables.add(
            trackingDevicesDataSource
                .observeAll()
                .h0(yp.a_2.b())
                .v0(this::onTrackingDevicesChanged, this::onTrackingDevicesError)
        )
        disposables.add(
            userAccountRepository
                .observeUser()
                .y(yp.a_2.b())
                .I(this::onAccountChanged, this::onAccountError)
        )
    }

    /**
     * The user is fetched once per field, so with no user the header is emitted with all three
     * values null.
     */
    private fun updateHeader() {
        mutableHeader.setValue(
            ProfileHeader.Loaded(
                mUserAccountRepository.getUser()?.name,
                mUserAccountRepository.getUser()?.photoUrl,
                mUserAccountRepository.getUser()?.email
            )
        )
    }

    private fun onTrackingDevicesError(throwable: Throwable) {
        // Errors are ignored.
    }

    private fun onTrackingDevicesChanged(devices: List<TrackingDeviceEntity>) {
        loadOwnedDevices()
    }

    private fun onAccountError(throwable: Throwable) {
        // Errors are ignored.
    }

    /**
     * The emitted users are ignored, and the state is rebuilt from the repositories.
     */
    private fun onAccountChanged(user: List<User>) {
        loadUpgradeState()
    }

    private fun loadOwnedDevices() {
        val all = mutableListOf<MirodorProfileFragment.OwnerAndDeviceNames>()
        val userId = mUserAccountRepository.getUser()?.userId ?: ""
        trackingDevicesDataSource.getAll().forEach {
            // Only MIRODOR devices that the current user owns and administers are listed. An empty
            // list is still emitted when nothing matches.
            if (it.ownerId == userId && it.deviceType == DeviceType.MIRODOR && it.accountRole == AccountRole.ADMIN) {
                all.add(
                    MirodorProfileFragment.OwnerAndDeviceNames(
                        false,
                        it.deviceId,
                        it.deviceName,
                        it.avatarUrl,
                        true
                    )
                )
            }
        }
        mutableDevices.setValue(all)
    }

    /**
     * Example: a registered user with subscriptions ["a", "b"], where plan "b" has id "p2", yields
     * upgradeAvailable false and currentPlanId "p2". If "b" matches no plan, currentPlanId stays
     * null and no upgrade is offered. With no subscriptions, an upgrade is offered exactly when
     * hasActivePlan returns true.
     */
    private fun loadUpgradeState() {
        val isRegistered = mUserAccountRepository.getSessionToken() != null
        val paymentMethodId = userAccountRepository.getSubscriptionId()
        val buyNewEnabled = featureFlagHandler.isEnabled(FeatureFlag.BuyAMirodor) && paymentMethodId != null
        val upgradeAvailable: Boolean
        var currentPlanId: String? = null
        if (isRegistered) {
            val allPlans = featureFlagHandler.getUpgradePlans()
            val subscriptions = userAccountRepository.getSubscribedPlanNames()
            if (subscriptions.isEmpty()) {
                upgradeAvailable = userAccountRepository.hasActivePlan()
            } else {
                upgradeAvailable = false
                // The last subscribed name decides the current plan here, whereas loadPlans uses
                // the first.
                val planName = subscriptions.last()
                val plan = allPlans.firstOrNull {
                    it.name == planName
                }
                currentPlanId = plan?.id
            }
        } else {
            upgradeAvailable = false
        }
        // An upgrade is only offered when no known plan is subscribed.
        mutableUiState.setValue(
            ProfileEvent.PlanAvailabilityEvent(currentPlanId == null && upgradeAvailable, buyNewEnabled, paymentMethodId != null, currentPlanId)
        )
    }

    /**
     * The steps use setValue, so this must be called on the main thread.
     */
    fun refresh() {
        updateHeader()
        loadOwnedDevices()
        loadUpgradeState()
    }

    /**
     * A null id is ignored. The device must still exist, be a MIRODOR and be administered by the
     * user before any details open.
     */
    fun onDeviceClicked(item: MirodorProfileFragment.OwnerAndDeviceNames) {
        item.id?.let { deviceId ->
            val source = trackingDevicesDataSource.getById(deviceId)
            if (source == null || source.deviceType != DeviceType.MIRODOR) {
                return
            }
            if (source.accountRole != AccountRole.ADMIN) {
                return
            }
            if (source.profileType == ProfileType.PET) {
                mutableUiState.setValue(ProfileEvent.PetDetailsEvent(source.deviceId))
            } else {
                mutableUiState.setValue(ProfileEvent.DeviceDetailsEvent(source.deviceId))
            }
        }
    }

    /**
     * When both names are equal, including both null, nothing is emitted.
     */
    fun onPlanChanged(currentPlan: UpgradePlan?, newPlan: UpgradePlan?) {
        if (currentPlan?.name == newPlan?.name) {
            return
        }

        // Only a current plan of tier "basic" asks for confirmation of the new plan. Every other
        // case, including a null current plan, emits a PlanChangeEvent whose fields hold the two
        // plans' tiers.
        if (currentPlan?.tier == "basic") {
            mutableUiState.setValue(ProfileEvent.ConfirmUpgradeEvent(newPlan))
        } else {
            mutableUiState.setValue(ProfileEvent.PlanChangeEvent(currentPlan?.tier, newPlan?.tier))
        }
    }

    override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }

    /**
     * The loading flag is raised on the caller's thread before the coroutine starts, and it is
     * lowered with postValue on every exit path.
     */
    fun deactivatePlan(upgradePlan: UpgradePlan?) {
        mutableLoading.setValue(true)
        viewModelScope.launch(dispatcherProvider.io()) {
            // Example: with no upgradePlan and subscriptions whose tiers are [] and ["t1", "t2"],
            // the first subscription is skipped and "t1" becomes the id sent.
            val plan = userAccountRepository.getUser()?.subscriptions?.find {
                !it.serviceTiers.isNullOrEmpty()
            }
            val currentPlanId = upgradePlan?.name ?: plan?.serviceTiers?.getOrNull(0)
            currentPlanId?.let {
                // The request pairs the fixed action "DEACTIVATE" with the resolved plan id.
                val result = jioApiService.deactivatePlan(DeactivatePlanRequest("DEACTIVATE", it))
                when (result) {
                    is c_2.c_3 -> {
                        analyticsHandler.track(AnalyticsEvents.AnalyticsEvent.app_upgrade_plan_downgrade, x_2.of("tier_id", it))
                        userAccountRepository.refresh()
                        trackingDevicesDataSource.reload()
                        userSettingsRepository.setUpgradePending(true)
                    }
                    is c_2.b_2 -> {
                        // The other three result types all just dismiss.
                        mutableUiState.postValue(ProfileEvent.DismissEvent)
                    }
                    is c_2.a_2 -> {
                        mutableUiState.postValue(ProfileEvent.DismissEvent)
                    }
                    is c_2.d_2 -> {
                        mutableUiState.postValue(ProfileEvent.DismissEvent)
                    }
                }
            } ?: run {
                // With no plan id to send, no request is made, and the flag is lowered before
                // leaving.
                mutableLoading.postValue(false)
                return@launch
            }
            mutableLoading.postValue(false)
        }
    }

    /**
     * Plans stay listed when they are available or already subscribed, so a subscribed plan that
     * is no longer available still appears.
     */
    fun loadPlans() {
        val subscriptions = userAccountRepository.getSubscribedPlanNames()
        val allPlans = featureFlagHandler.getUpgradePlans().filter {
            it.isAvailable || subscriptions.contains(it.name)
        }.toList()
        // The current plan is the filtered plan named by the first subscription, and it is null
        // when no plan has that name.
        val currentPlan = if (subscriptions.isEmpty()) {
                null
            } else {
                allPlans.firstOrNull {
                    subscriptions[0] == it.name
                }
            }
        // The map is keyed by plan id, and toMap keeps the last plan when two share an id.
        mutableUiState.setValue(ProfileEvent.PlanListEvent(allPlans.map { it.id to it }.toMap(), currentPlan))
    }
}

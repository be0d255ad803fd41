/*
 * Backs the care-team management screen. On creation it starts collecting the repository's
 * care-team member flow into careTeamMembers, then launches a one-off care-team fetch. The fetch
 * drives loading and errorMessage, and its first success sets emptyStateEnabled. After that, every
 * list the flow emits also updates empty. errorMessage and actionEvent are SingleLiveEvent-backed,
 * and deviceList filters the device repository each time it is read.
 */
package com.mirodor.app.ui.careteam

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import galrivik.model.PlaceDeviceState
import com.mirodor.app.backend.local.entities.TrackingDeviceEntity
import app.repository.CareTeamRepository
import app.repository.TrackingDeviceRepository
import livedata.SingleLiveEvent
import network.ApiResult
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import model.AccountRole
import devices.DeviceType
import dispatchers.DispatcherProvider

class CareTeamManageViewModel(
        private val trackingDeviceRepository: TrackingDeviceRepository,
        private val careTeamRepository: CareTeamRepository,
        private val dispatcherProvider: DispatcherProvider
    ) : ViewModel(){
    /**
     * Written only by the flow collector, so it always holds the most recent list the repository
     * emitted.
     */
    private val careTeamMembersMutable = MutableLiveData<List<PlaceDeviceState>>()
    val careTeamMembers : LiveData<List<PlaceDeviceState>> = careTeamMembersMutable
    private val loadingMutable = MutableLiveData<Boolean>()
    val loading : LiveData<Boolean> = loadingMutable
    private val emptyMutable = MutableLiveData<Boolean>()
    val empty : LiveData<Boolean> = emptyMutable
    private val errorMessageMutable = SingleLiveEvent<String>()
    val errorMessage : LiveData<String> = errorMessageMutable
    private val actionEventMutable = SingleLiveEvent<Boolean>()
    val actionEvent : LiveData<Boolean> = actionEventMutable
    // Empty state is only reported once the first fetch has succeeded
    private var emptyStateEnabled = false

    init {
        // The subscription starts before the fetch, so lists emitted while the fetch is running
        // still reach careTeamMembers. The collection runs in viewModelScope and stops when the
        // ViewModel is cleared.
        subscribeToCareTeamMemberListChanges()
        updateCareTeamList()
    }

    private fun subscribeToCareTeamMemberListChanges() {
        careTeamRepository.getCareTeamMembers().onEach { careTeamMembersListList ->
            timber.log.Timber.d("Received list of CTM")
            careTeamMembersMutable.value = careTeamMembersListList
            // Before the first successful fetch, emissions update the list but not empty, so an
            // empty list emitted while loading is not shown as an empty state.
            if (emptyStateEnabled) {
                emptyMutable.value = (careTeamMembersListList.isEmpty()) == true
            }
        }.launchIn(viewModelScope)
    }

    private fun updateCareTeamList(){
        loadingMutable.value = true
        // The repository call runs on the default dispatcher. The LiveData value setters must run
        // on the main thread, which is why the result is handled inside withContext(main).
        viewModelScope.launch(dispatcherProvider.default) {
            val careTeamResult = careTeamRepository.getCareTeam()
            withContext(dispatcherProvider.main){
                when(careTeamResult){
                    is ApiResult.Success -> {
                        // Setting this before empty means any later flow emission keeps empty in
                        // sync with the list.
                        emptyStateEnabled = true
                        loadingMutable.value = false
                        emptyMutable.value = careTeamResult.value.careTeamMembers.isEmpty() == true
                    }
                    else -> {
                        // Any non-Success result clears loading and posts a fixed message. It
                        // leaves empty unchanged and emptyStateEnabled false.
                        loadingMutable.value = false
                        errorMessageMutable.value = "Error retrieving care team members."
                    }
                }
            }
        }
    }

    /**
     * Recomputed on every read. Keeps only registered MIRODOR devices whose account role is ADMIN.
     */
    val deviceList: List<TrackingDeviceEntity> get(){
        // For example, a registered MIRODOR device with a non-ADMIN role is dropped, and so is an
        // ADMIN device whose registered is false or null.
        return trackingDeviceRepository.getDevices().filter { trackingDeviceEntity ->
            trackingDeviceEntity.registered == true
            && (trackingDeviceEntity.deviceType == DeviceType.MIRODOR)
            && (trackingDeviceEntity.accountRole == AccountRole.ADMIN)
        }
    }

    /**
     * Posts true on actionEvent so the observing screen can react to the add button.
     */
    fun onAddClick(view: View){
        actionEventMutable.value = true
    }
}

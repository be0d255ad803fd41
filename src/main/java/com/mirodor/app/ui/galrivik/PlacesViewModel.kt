/*
 * Holds the user's trusted places for the places screens and runs the requests that create, edit,
 * delete and re-link them. In init it starts observing the repository's place flow. It keeps the
 * raw list in cachedPlaces and publishes a filtered, sorted copy through places. Each
 * device-location update publishes the cached list again, so observers re-read device presence.
 * Every mutating call sets loadingState on the calling thread, does its repository work on the io
 * dispatcher, then reports back through a main-dispatcher launch or postValue. savePlace only acts
 * once editingPlace has been set.
 */
package com.mirodor.app.ui.galrivik

import androidx.annotation.Keep
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.LatLng
import com.mirodor.app.backend.local.entities.TrackingDeviceEntity
import com.mirodor.app.backend.local.entities.TrustedPlaceEntity
import com.mirodor.app.backend.servermodels.AssociateDisassociateTrustedPlaceRequest
import com.mirodor.app.backend.servermodels.CreateGalriVikRequest
import com.mirodor.app.backend.servermodels.CreateGalriVikResponse
import com.mirodor.app.backend.servermodels.DeleteTrustedPlaceRequest
import com.mirodor.app.backend.servermodels.EditTrustedPlaceRequest
import com.mirodor.app.backservices.ble.JioBluetoothManager
import com.mirodor.app.model.data.DeviceLocationData
import app.config.model.AssociatedDeviceEntity
import app.datasource.SosSetting
import app.datasource.TrackingDevicesDataSource
import model.AccountRole
import devices.DeviceType
import dispatchers.DispatcherProvider
import livedata.SingleLiveEvent
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.location2.LocationProvider
import galrivik.model.TrustedPlaceWithDevicesModel
import app.repository.ReminderRepository
import app.repository.TrackingDeviceRepository
import app.repository.TrustedPlaceRepository
import retrofit2.Response
import app.settings.AppPreferences

class PlacesViewModel(
    private val trackingDevicesDataSource: TrackingDevicesDataSource,
    private val trackingDeviceRepository: TrackingDeviceRepository,
    private val galriVikRepository: TrustedPlaceRepository,
    private val jioBluetoothManager: JioBluetoothManager,
    private val locationProvider: LocationProvider,
    private val sharedPrefsStorage: AppPreferences,
    private val wifiCredentialsRepository: ReminderRepository,
    private val dispatcherProvider: DispatcherProvider,
) : ViewModel() {

    /**
     * Set by savePlace after a successful save, to the place read back from the repository by its
     * id.
     */
    var selectedPlace: TrustedPlaceWithDevicesModel? = null
    /**
     * Must be filled before savePlace is called: a null tp means a new place is created, a
     * non-null tp means that place is edited. savePlace resets it to null after a successful save.
     */
    var editingPlace: CurrentlyEditingPlace? = null
    private val _message = SingleLiveEvent<String>()
    val message: SingleLiveEvent<String> = _message

    private val _error = SingleLiveEvent<String>()
    val error: SingleLiveEvent<String> = _error

    private val _loadingState = MutableLiveData<Boolean>()
    val loadingState: LiveData<Boolean> = _loadingState

    private val _places = MutableLiveData<List<TrustedPlaceWithDevicesModel>>()
    val places: LiveData<List<TrustedPlaceWithDevicesModel>> = _places
    /**
     * Unfiltered list from the repository, including places the user does not own. The location
     * observer republishes from it, and isWifiLimitReached counts over it.
     */
    private var cachedPlaces: List<TrustedPlaceWithDevicesModel>? = null

    private val _wifiAvailability = SingleLiveEvent<Boolean>()
    val wifiAvailability: LiveData<Boolean> = _wifiAvailability

    val placeTypeData = SingleLiveEvent<TrustedPlaceEntity.PlaceType>()

    companion object {
        // Cap on the number of places that carry an associated Wi-Fi SSID, enforced by
        // isWifiLimitReached.
        private const val MAX_WIFI_PLACES = 5
    }

    init {
        galriVikRepository.invalidatePlaces()
        // distinctUntilChanged drops an emission equal to the previous one, so an unchanged list
        // is not sorted and posted again.
        galriVikRepository.observePlaces()
            .distinctUntilChanged()
            .onEach { places ->
                cachedPlaces = places
                _places.postValue(sortPlaces(places))
            }
            .launchIn(viewModelScope)
        // The location value itself is ignored; only the trigger matters. Nothing is posted until
        // the first place emission has filled cachedPlaces.
        trackingDevicesDataSource.observeDeviceLocations()
            .onEach {
                cachedPlaces?.let { _places.postValue(sortPlaces(it)) }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Returns the user's own phone trackers, read from the repository on every call.
     */
    fun getPhoneTrackerDevices(): List<TrackingDeviceEntity> {
        return trackingDeviceRepository.getDevices().filter {
            it.deviceType == DeviceType.PHONE && it.accountRole == AccountRole.SELF
        }
    }

    /**
     * Same filter as the one used by buildWifiConnectedMap and isDeviceAtPlace: registered MIRODOR
     * devices with the ADMIN role.
     */
    fun getMiroDorDevices(): List<TrackingDeviceEntity> {
        return trackingDeviceRepository.getDevices().filter {
            it.registered &&
            it.deviceType == DeviceType.MIRODOR &&
            it.accountRole == AccountRole.ADMIN
        }
    }

    fun getMaxLocations(): Int {
        return sharedPrefsStorage.getConfigValue()
    }

    // Keeps only owned places and moves the home place to the front.
    private fun sortPlaces(places: List<TrustedPlaceWithDevicesModel>): ArrayList<TrustedPlaceWithDevicesModel> {
        // Example: [Work(owner), Home(owner, HOME), Gym(not owner)] gives [Home, Work]. Places the
        // user does not own are dropped, and the other places keep their order.
        val sortedPlaces = arrayListOf<TrustedPlaceWithDevicesModel>()
        var homePlace: TrustedPlaceWithDevicesModel? = null
        places.forEach { place ->
            if (place.trustedPlace.isOwner) {
                if (place.trustedPlace.type == TrustedPlaceEntity.PlaceType.HOME) {
                    homePlace = place
                } else {
                    sortedPlaces.add(place)
                }
            }
        }
        homePlace?.let {
            sortedPlaces.add(0, it)
        }
        return sortedPlaces
    }

    /**
     * Maps each place's SSID to whether any registered admin MIRODOR device last reported that
     * SSID as its connected network. Places without an SSID get no entry. A device with no stored
     * location counts as not connected. Two places sharing an SSID produce one key with the same
     * value.
     */
    private fun buildWifiConnectedMap(placesList: List<TrustedPlaceWithDevicesModel>): HashMap<String, Boolean> {
        val map = HashMap<String, Boolean>()
        val adminMirodorDevices = trackingDeviceRepository.getDevices().filter {
            it.registered && it.deviceType == DeviceType.MIRODOR && it.accountRole == AccountRole.ADMIN
        }
        placesList.filter { it.trustedPlace.associatedApSSID != null }.forEach { place ->
            val isConnected = adminMirodorDevices.any { device ->
                trackingDevicesDataSource.getDeviceLocation(device.deviceId)?.connectedApSSID == place.trustedPlace.associatedApSSID
            }
            place.trustedPlace.associatedApSSID?.let { ssid -> map[ssid] = isConnected }
        }
        return map
    }

    /**
     * True when at least one registered admin device of any type has the WIFI SOS setting.
     */
    private fun hasWifiDevice(): Boolean {
        return trackingDeviceRepository.getDevices()
            .filter { it.registered && it.accountRole == AccountRole.ADMIN }
            .any { trackingDevicesDataSource.hasSosSetting(it.deviceId, SosSetting.WIFI) }
    }

    @Keep
    data class PlaceAdapterModel(
        val placesList: List<TrustedPlaceWithDevicesModel>,
        val isWifiConnectedMap: Map<String, Boolean>,
        val isWifiAvailable: Boolean,
    )

    /**
     * Reads the sorted, owner-only list currently held in places. A request for HOME or OTHER
     * returns both types together, and ALERT_ZONE returns only alert zones. If nothing has been
     * posted yet, the result is an empty list, so the map is empty too.
     */
    fun getPlaceAdapterModel(placeType: TrustedPlaceEntity.PlaceType): PlaceAdapterModel {
        val filteredList = places.value?.filter {
            when (placeType) {
                TrustedPlaceEntity.PlaceType.HOME, TrustedPlaceEntity.PlaceType.OTHER -> {
                    it.trustedPlace.type == TrustedPlaceEntity.PlaceType.HOME ||
                            it.trustedPlace.type == TrustedPlaceEntity.PlaceType.OTHER
                }
                TrustedPlaceEntity.PlaceType.ALERT_ZONE -> {
                    it.trustedPlace.type == TrustedPlaceEntity.PlaceType.ALERT_ZONE
                }
            }
        } ?: arrayListOf()
        return PlaceAdapterModel(filteredList, buildWifiConnectedMap(filteredList), hasWifiDevice())
    }

    fun containsDevice(devices: List<AssociatedDeviceEntity>, id: String): Boolean {
        // An empty id never matches. Other ids match case-insensitively, so "ab12" equals "AB12".
        if (id.isEmpty()) return false
        return devices.any { it.deviceId.equals(id, ignoreCase = true) }
    }

    /**
     * False when nothing is being edited or the edited place is new, since both give a null tp.
     */
    fun isConnectionMode(): Boolean = editingPlace?.tp?.trustedPlace?.associatedApStrictMode == TrustedPlaceEntity.AssociatedApMode.CONNECTION

    // Only checked for places without a Wi-Fi network yet.
    fun isWifiLimitReached(tp: TrustedPlaceWithDevicesModel): Boolean {
        if (!tp.trustedPlace.associatedApSSID.isNullOrBlank()) return false
        // Example: four cached places with a non-blank SSID give false and five give true. Places
        // the user does not own are counted too, and a null cache counts as 0.
        val count = cachedPlaces?.count { !it.trustedPlace.associatedApSSID.isNullOrBlank() } ?: 0
        return count >= MAX_WIFI_PLACES
    }

    fun removeWifiAssociationFromPlace(trustedPlaceId: Long) {
        // Uses value, not postValue, so this must be called on the main thread. The io coroutine
        // later clears it.
        _loadingState.value = true
        viewModelScope.launch(dispatcherProvider.io()) {
            try {
                galriVikRepository.deactivatePlace(trustedPlaceId)
                // A nested main launch is needed because value and the Bluetooth refresh run on
                // the main dispatcher here.
                viewModelScope.launch(dispatcherProvider.main()) {
                    _loadingState.value = false
                    jioBluetoothManager.refreshConnectedDevices()
                }
            } catch (exception: Exception) {
                // Any exception from deactivatePlace ends in this generic message.
                _loadingState.postValue(false)
                _message.postValue("Error: No trusted place.")
            }
        }
    }

    fun savePlace(latLng: LatLng, distance: Int) {
        _loadingState.value = true
        // Captured before the coroutine starts, so a later change to editingPlace does not change
        // the create/modify choice or the messages.
        val isNewPlace = editingPlace?.tp == null
        viewModelScope.launch(dispatcherProvider.io()) {
            // Geocoding runs first, on io, and its result is sent as the address in both the
            // create and the edit request.
            val address = locationProvider.reverseGeocode(latLng.latitude, latLng.longitude)
            val response: Response<*> = with(editingPlace) {
                // With no editingPlace the whole coroutine returns here and sends no request.
                if (this == null) return@launch
                val tolerantPlaceName = tp

                // Create uses placeName (which must be non-null here) and placeType from
                // editingPlace. Edit keeps the stored name and type and changes only position,
                // radius and address.
                if (tolerantPlaceName == null) {
                    galriVikRepository.createPlaces(
                        CreateGalriVikRequest(
                            placeName!!,
                            latLng.longitude,
                            latLng.latitude,
                            distance,
                            address,
                            placeType
                        )
                    )
                } else {
                    galriVikRepository.editPlace(
                        EditTrustedPlaceRequest(
                            tolerantPlaceName.trustedPlace.trustedPlaceId,
                            tolerantPlaceName.trustedPlace.name,
                            latLng.longitude,
                            latLng.latitude,
                            distance,
                            address,
                            tolerantPlaceName.trustedPlace.type
                        )
                    )
                }
            }
            // Status 409 takes priority and gives the overlap message. Any other failure gives the
            // create or modify message, depending on isNewPlace.
            if (!response.isSuccessful) {
                launch(dispatcherProvider.main()) {
                    _wifiAvailability.value = false
                    _error.value = when {
                        response.code() == 409 -> "Please make sure trusted place is not overlapping another trusted place."
                        isNewPlace -> "Error creating place."
                        else -> "Error modifying place."
                    }
                }
                _loadingState.postValue(false)
                return@launch
            }
            var editedPlaceId = -1L
            if (isNewPlace) {
                // Only the create response body is read, to get the new place's id.
                val createPlacesResponse = response.body() as CreateGalriVikResponse
                editedPlaceId = createPlacesResponse.trustedPlaceId

                // Each selected device is linked to the new place, and the individual association
                // responses are not checked.
                editingPlace?.associateDeviceList?.forEach { deviceId ->
                    galriVikRepository.associatePlace(AssociateDisassociateTrustedPlaceRequest(editedPlaceId, deviceId))
                }
            }
            galriVikRepository.fetchPlaces()
            delay(500)
            // For an edit the id comes from the existing place. If neither branch sets it,
            // getPlaceById is asked for -1.
            if (editedPlaceId == -1L) {
                editingPlace?.tp?.let {
                    editedPlaceId = it.trustedPlace.trustedPlaceId
                }
            }
            selectedPlace = galriVikRepository.getPlaceById(editedPlaceId)

            _message.postValue(
                if (isNewPlace) {
                    "Place created."
                } else {
                    "Place modified."
                }
            )
            // Cleared only on success, so after a failure the same editingPlace can be saved
            // again.
            editingPlace = null
            _wifiAvailability.postValue(true)
            _loadingState.postValue(false)
        }
    }

    /**
     * True when any registered admin MIRODOR device reports this place as its current trusted
     * place. A device with no stored location counts as absent.
     */
    fun isDeviceAtPlace(item: TrustedPlaceWithDevicesModel): Boolean {
        val devices = trackingDeviceRepository.getDevices().filter {
            it.registered && it.accountRole == AccountRole.ADMIN && it.deviceType == DeviceType.MIRODOR
        }
        return devices.any { device ->
            trackingDevicesDataSource.getDeviceLocation(device.deviceId)?.let { location ->
                isLocationAtPlace(location, item)
            } ?: false
        }
    }

    /**
     * Compares by exact equality with the trusted-place values carried in the device's location
     * data, not by distance. Radius 100 matches 100.0, but a latitude differing in the last digit
     * does not.
     */
    fun isLocationAtPlace(
        locationData: DeviceLocationData,
        item: TrustedPlaceWithDevicesModel,
    ) = locationData.trustedPlaceLat == item.trustedPlace.latitude &&
            locationData.trustedPlaceLong == item.trustedPlace.longitude &&
            locationData.trustedPlaceRadius == item.trustedPlace.radius.toDouble()

    fun deletePlace(item: TrustedPlaceWithDevicesModel) {
        _loadingState.value = true
        viewModelScope.launch(dispatcherProvider.io()) {
            val deleteResponse =
                galriVikRepository.deletePlace(
                    DeleteTrustedPlaceRequest(
                        item.trustedPlace.trustedPlaceId.toString(),
                    ),
                )
            // On success, the Wi-Fi association is pushed for the whole place (null device) and
            // stored reminder data for the place id is deleted. Connected devices are refreshed
            // only if the place had an SSID. On failure only a message is shown.
            if (deleteResponse.isSuccessful) {
                viewModelScope.launch(dispatcherProvider.main()) {
                    _loadingState.value = false
                    setWifiAssociation(item.trustedPlace.trustedPlaceId, null)
                    wifiCredentialsRepository.deleteById(item.trustedPlace.trustedPlaceId)
                    if (!item.trustedPlace.associatedApSSID.isNullOrBlank()) {
                        jioBluetoothManager.refreshConnectedDevices()
                    }
                }
            } else {
                _loadingState.postValue(false)
                _message.postValue("Error deleting place.")
            }
        }
    }

    @Keep
    data class CurrentlyEditingPlace(
        val tp: TrustedPlaceWithDevicesModel?,
        val associateDeviceList: HashSet<String>?,
        val placeName: String?,
        val placeType: TrustedPlaceEntity.PlaceType,
    )

    /**
     * Loading is cleared before the response is checked. Success triggers refreshPlaces, while
     * savePlace and editPlaceAssociation use fetchPlaces.
     */
    fun editPlace(request: EditTrustedPlaceRequest) {
        _loadingState.value = true
        viewModelScope.launch(dispatcherProvider.io()) {
            val response = galriVikRepository.editPlace(request)
            _loadingState.postValue(false)
            if (response.isSuccessful) {
                galriVikRepository.refreshPlaces()
                _message.postValue("Place modified")
            } else if (response.code() == 409) {
                _message.postValue("Error: Trusted place is overlapping another trusted place.")
            } else {
                _message.postValue("Error: Could not modify Place.")
            }
        }
    }

    @Keep
    data class EditPlaceAssociation(
        val associate: Boolean,
        val request: AssociateDisassociateTrustedPlaceRequest,
    )

    /**
     * Sends the requests one by one in list order. A failed request does not stop the rest; it
     * only marks the batch as failed. The place list is fetched again only when every request
     * succeeded.
     */
    fun editPlaceAssociation(
        list: List<EditPlaceAssociation>,
        tp: TrustedPlaceWithDevicesModel,
    ) {
        _loadingState.value = true
        viewModelScope.launch(dispatcherProvider.io()) {
            var isSuccessful = true

            list.forEach { item ->
                val response = if (item.associate) {
                    galriVikRepository.associatePlace(item.request)
                } else {
                    galriVikRepository.disassociatePlace(item.request)
                }

                if (!response.isSuccessful) {
                    isSuccessful = false
                }
            }
            if (isSuccessful) galriVikRepository.fetchPlaces()
            viewModelScope.launch(dispatcherProvider.main()) {
                if (isSuccessful) {
                    _loadingState.value = false
                    // Only the removed links are pushed, one call per place and device pair, and
                    // only when every request succeeded.
                    list.filter { !it.associate }.forEach { item ->
                        setWifiAssociation(item.request.trustedPlaceId, item.request.deviceId)
                    }

                    if (!tp.trustedPlace.associatedApSSID.isNullOrBlank()) {
                        jioBluetoothManager.refreshConnectedDevices()
                    }
                } else {
                    _loadingState.value = false
                    _message.value = "Error modifying trusted place association."
                }
            }
        }
    }

    /**
     * A null deviceId pushes for the place as a whole, as deletePlace does. Otherwise the push
     * targets one device for that place.
     */
    private fun setWifiAssociation(trustedPlaceId: Long, deviceId: String?) {
        if (deviceId == null) {
            jioBluetoothManager.pushDebugTimestamp(trustedPlaceId)
        } else {
            jioBluetoothManager.pushDebugTimestampFor(deviceId, trustedPlaceId)
        }
    }
}

package app.datasource

import android.content.Context
import android.location.Location
import android.os.BatteryManager
import app.auth2.DeviceApi
import app.auth2.InterpolationType
import app.auth2.RetryOperation
import app.repository.TrackingDeviceRepository
import app.repository.UserAccountRepository
import app.repository2.DeviceLocationRepository
import app.settings.FeatureSupport
import com.mirodor.app.backend.local.entities.TrackingDeviceEntity
import com.mirodor.app.backend.local.entities.TrustedPlaceEntity
import com.mirodor.app.backend.servermodels.Device
import com.mirodor.app.model.data.DeviceLocationData
import datasource.DeviceCapability
import devices.DeviceType
import dispatchers.DispatcherProvider
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import model.AccountRole
import network.ApiResult

/**
 * The trackers the signed-in user sees and their last known locations, kept in memory for the
 * screens. Devices come from the TrackingDeviceRepository, locations from the server's
 * get-devices-location (stored through DeviceLocationRepository, which also gives the locations
 * back after a restart). Callers name several operations under more than one name; those are the
 * same operation.
 */
class TrackingDevicesDataSource(
    private val userAccountRepository: UserAccountRepository,
    private val deviceLocationRepository: DeviceLocationRepository,
    private val context: Context,
    private val trackingDeviceRepository: TrackingDeviceRepository,
    private val externalScope: CoroutineScope,
    private val dispatcherProvider: DispatcherProvider,
    private val deviceApi: DeviceApi
) {
  /** What a location request asks the server for: the whole list, one device refresh, or one device on the map. */
  enum class RequestType { List, Refresh, Map }

  private val devices = MutableStateFlow<List<TrackingDeviceEntity>>(emptyList())
  private val locations = MutableStateFlow<List<DeviceLocationData>>(emptyList())
  private val devicesSubject = BehaviorSubject.createDefault<List<TrackingDeviceEntity>>(emptyList())

  init {
    externalScope.launch(dispatcherProvider.io()) { loadFromDatabaseCoroutine() }
    // The repository's stored devices change after every refresh; each change reaches the screens.
    externalScope.launch(dispatcherProvider.io()) {
      trackingDeviceRepository.observeDevices().collect { publishDevices(it) }
    }
  }

  private fun loadFromDatabaseCoroutine() {
    locations.value = deviceLocationRepository.loadDeviceLocations()
    applyLoadedDevices()
  }

  private fun refreshCoroutine() {
    trackingDeviceRepository.refreshDevices()
    applyLoadedDevices()
  }

  private suspend fun retrieveDevicesLocationCoroutine(operation: RetryOperation, deviceId: String, requestType: RequestType) {

    // Only a failed load is reported to the retry operation.
    if (!loadLocation(deviceId, requestType))
      operation.operationFailed()
  }

  private fun applyLoadedDevices() {
    publishDevices(trackingDeviceRepository.getDevices())
  }

  private fun publishDevices(loaded: List<TrackingDeviceEntity>) {
    devices.value = loaded
    devicesSubject.onNext(loaded)
  }

  /** Asks the server for the locations; true when they came back and were stored. */
  private suspend fun loadLocation(deviceId: String, requestType: RequestType): Boolean {
    val result = deviceApi.getDevicesLocation(requestType, deviceId.ifEmpty { null })
    if (result !is ApiResult.Success) return false
    val received = result.data.devices.map { it.toLocationData() }
    locations.update { current ->
      val byId = LinkedHashMap<String, DeviceLocationData>()
      current.forEach { byId[it.deviceId] = it }
      received.forEach { byId[it.deviceId] = it }
      byId.values.toList()
    }
    deviceLocationRepository.insertDeviceLocationData(received)
    return true
  }

  private fun Device.toLocationData(): DeviceLocationData {
    val place = currentGalriVik?.firstOrNull()
    return DeviceLocationData(
        deviceId,
        latitude,
        longitude,
        accuracy,
        locationDescription?.let { DeviceLocationData.PlaceInfo(it.place, it.address) },
        connectedToAccountId,
        connectedToName,
        connectedToPhoneNumber,
        connectedToPhoneAccountId,
        connectedToPhotoUrl,
        movingInVehicle ?: false,
        batteryLevel?.toIntOrNull() ?: -1,
        timestamp,
        currentSafeZone?.address?.toLongOrNull(),
        currentSafeZone?.source,
        place?.longitude ?: 0.0,
        place?.latitude ?: 0.0,
        place?.radius ?: 0.0,
        place?.associatedSSID,
        place?.let { p -> TrustedPlaceEntity.PlaceType.values().firstOrNull { it.text == p.type } },
        bitInfo?.let { DeviceLocationData.ExtraDeviceInfo(it) },
        connectedApSSID,
        overheated,
        locationTimestamp,
        isLowAccuracy,
        lastRefreshRequestTimestamp,
        sosAlertModeActive,
        emergencyMode?.let {
          DeviceLocationData.EmergencyMode(it.activatedAt, it.activatedBy, it.alarmId, it.contacts, it.deviceId,
              it.disabledAt, it.pin, it.psapContactedAt, it.status, it.updatedBy)
        },
        // The server's fix is the tracker's own (stored as location_from_bit, true as the entity's default);
        // live mode takes only such fixes.
        true
    )
  }

  // ---- devices

  fun getTrackingDevices(): List<TrackingDeviceEntity> {
    if (devices.value.isEmpty()) applyLoadedDevices()
    return devices.value
  }

  fun getAll(): List<TrackingDeviceEntity> = getTrackingDevices()

  fun getAllDevices(): List<TrackingDeviceEntity> = getTrackingDevices()

  fun trackingDeviceEntities(): List<TrackingDeviceEntity> = getTrackingDevices()

  fun getDevice(deviceId: String?): TrackingDeviceEntity? =
      getTrackingDevices().firstOrNull { it.deviceId == deviceId } ?: deviceId?.let { trackingDeviceRepository.getDeviceById(it) }

  fun getTrackingDevice(deviceId: String?): TrackingDeviceEntity? = getDevice(deviceId)

  fun getById(deviceId: String?): TrackingDeviceEntity? = getDevice(deviceId)

  fun getDeviceIds(): List<String> = getTrackingDevices().map { it.deviceId }

  /** The phone of the signed-in user, when it is one of the tracked devices. */
  fun getPhoneDeviceId(): String? =
      getTrackingDevices().firstOrNull { it.deviceType == DeviceType.PHONE && it.accountRole == AccountRole.SELF }?.deviceId

  /** Trackers whose last location says they are linked to this user's phone. */
  fun getConnectedDevices(): List<TrackingDeviceEntity> {
    val userId = userAccountRepository.getUser()?.userId ?: return emptyList()
    return getTrackingDevices().filter { device ->
      device.deviceType == DeviceType.MIRODOR && getDeviceLocation(device.deviceId)?.connectedToPhoneAccountId == userId
    }
  }

  fun observeDevices(): Observable<List<TrackingDeviceEntity>> = devicesSubject

  fun getTrackingDevicesFlow(): Flow<List<TrackingDeviceEntity>> = devices.asStateFlow()

  fun streamMirodorUpdates(): Flow<List<TrackingDeviceEntity>> = devices.asStateFlow()

  fun remove(deviceId: String) {
    publishDevices(devices.value.filter { it.deviceId != deviceId })
    locations.value = locations.value.filter { it.deviceId != deviceId }
  }

  /** Forgets the devices and locations held in memory; the next read loads them again. */
  fun clearCache() {
    publishDevices(emptyList())
    locations.value = emptyList()
  }

  fun clearDevices() = clearCache()

  fun invalidate() = clearCache()

  fun invalidateCache() = clearCache()

  fun reset() = clearCache()

  // ---- locations

  fun getDeviceLocation(deviceId: String?): DeviceLocationData? = locations.value.firstOrNull { it.deviceId == deviceId }

  fun getLocationData(deviceId: String?): DeviceLocationData? = getDeviceLocation(deviceId)

  fun getDeviceLocationData(deviceId: String?): DeviceLocationData? = getDeviceLocation(deviceId)

  fun observeLocations(): Flow<List<DeviceLocationData>> = locations.asStateFlow()

  fun observeDeviceLocations(): Flow<List<DeviceLocationData>> = locations.asStateFlow()

  /** Reloads the device list and asks the server for locations, retrying a failed request. */
  fun fetchDevices(requestType: RequestType, deviceId: String?) {
    externalScope.launch(dispatcherProvider.io()) {
      refreshCoroutine()
      val id = deviceId ?: ""
      val operation = RetryOperation(LOCATION_ATTEMPTS, LOCATION_RETRY_DELAY_MS, InterpolationType.LINEAR) {
        retrieveDevicesLocationCoroutine(this, id, requestType)
      }
      retrieveDevicesLocationCoroutine(operation, id, requestType)
    }
  }

  fun refresh(requestType: RequestType, deviceId: String?) = fetchDevices(requestType, deviceId)

  fun loadDevices(requestType: RequestType, deviceId: String?) = fetchDevices(requestType, deviceId)

  fun refreshDevices(requestType: RequestType, deviceId: String?) = fetchDevices(requestType, deviceId)

  fun request(requestType: RequestType, deviceId: String?) = fetchDevices(requestType, deviceId)

  fun requestUpdates(requestType: RequestType, deviceId: String?) = fetchDevices(requestType, deviceId)

  fun requestLocation(requestType: RequestType, deviceId: String?) = fetchDevices(requestType, deviceId)

  fun load(requestType: RequestType, deviceId: String?) = fetchDevices(requestType, deviceId)

  fun refreshDevices() = fetchDevices(RequestType.List, null)

  fun reload() = fetchDevices(RequestType.List, null)

  fun refreshDevice(deviceId: String) = fetchDevices(RequestType.Refresh, deviceId)

  fun forceRefresh(deviceId: String) = fetchDevices(RequestType.Refresh, deviceId)

  /** Follows the device on the map: its location is requested in map mode. */
  fun enableLiveMode(deviceId: String) {
    fetchDevices(RequestType.Map, deviceId)
  }

  // ---- features and places

  /** Whether the tracker's firmware and hardware support the setting (FeatureSupport). */
  fun hasSetting(deviceId: String?, setting: SosSetting): Boolean {
    val device = getDevice(deviceId) ?: return false
    return FeatureSupport.isFeatureSupported(getDeviceLocation(deviceId)?.extraDeviceInfo?.fwApp, device.hwRevision, setting)
  }

  fun isSettingEnabled(deviceId: String?, setting: SosSetting): Boolean = hasSetting(deviceId, setting)

  fun hasSosSetting(deviceId: String?, setting: SosSetting): Boolean = hasSetting(deviceId, setting)

  /** A capability is the firmware setting of the same name. */
  fun supports(deviceId: String?, capability: DeviceCapability): Boolean = hasSetting(deviceId, SosSetting.valueOf(capability.name))

  fun supportsCapability(deviceId: String?, capability: DeviceCapability): Boolean = supports(deviceId, capability)

  fun hasService(deviceId: String?, service: TrackingDeviceEntity.FeatureType): Boolean =
      getDevice(deviceId)?.features?.any { it.featureId == service } ?: false

  /** Whether the device's last location is at the place: on its Wi-Fi or within its radius. */
  fun isDeviceAtPlace(deviceId: String?, place: TrustedPlaceEntity): Boolean {
    val location = getDeviceLocation(deviceId) ?: return false
    val ssid = place.associatedApSSID
    if (!ssid.isNullOrEmpty() && ssid == location.connectedApSSID) return true
    val distance = FloatArray(1)
    Location.distanceBetween(location.latitude, location.longitude, place.latitude, place.longitude, distance)
    return distance[0] <= place.radius
  }

  fun saveTrustedPlace(deviceId: String?, place: TrustedPlaceEntity): Boolean = isDeviceAtPlace(deviceId, place)

  fun isConnectedAt(bleSecret: String?, place: TrustedPlaceEntity): Boolean =
      isDeviceAtPlace(getTrackingDevices().firstOrNull { it.bleSecret == bleSecret }?.deviceId, place)

  fun getPhoneBatteryLevel(): Int {
    val batteryManager = context.getSystemService(Context.BATTERY_SERVICE) as BatteryManager?
    return batteryManager?.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY) ?: -1
  }

  private companion object {
    const val LOCATION_ATTEMPTS = 3
    const val LOCATION_RETRY_DELAY_MS = 2000L
  }
}

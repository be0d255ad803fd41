/*
 * Runs the set-up flow for a Bluetooth tracker: it follows devices from jioBluetoothManager,
 * adopts the associated one, decides whether Wi-Fi set-up is needed, activates the device and
 * links it to a home trusted place on the server. Results reach the UI as one-shot viewState
 * events, plus loading, message, ready and bluetoothState LiveData. Shared fields (deviceId,
 * profileType, profileTypes, wifiCredentials, homeTrustedPlace) are filled by earlier steps and
 * read with !! by later ones, so a device id must be set, by onDeviceSelected or a scan result,
 * before any profile, activation or home step runs. Per-device progress is kept in
 * sharedPrefsStorage so a reopened set-up resumes at the right step. Background work runs in
 * viewModelScope on the background dispatcher and reports back with postValue, while Rx
 * subscriptions go into disposables and are released in onCleared.
 */
package com.mirodor.app.ui.onboarding.jiobitoobe

import android.bluetooth.BluetoothAdapter
import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mirodor.app.backend.local.entities.TrackingDeviceEntity
import com.mirodor.app.backend.local.entities.TrustedPlaceEntity
import com.mirodor.app.backend.servermodels.AssociateDisassociateTrustedPlaceRequest
import com.mirodor.app.backend.servermodels.ProfileType
import com.mirodor.app.backend.servermodels.SetTrustedPlaceAssociatedAP
import com.mirodor.app.backservices.ble.JioBluetoothDevice
import com.mirodor.app.backservices.ble.JioBluetoothManager
import com.mirodor.app.ui.onboarding.jiobitoobe.MirodorPairedFragment.Companion.WifiSetupStatus
import app.config.model.WifiCredentialEntity as WifiCredentialsEntity
import places.TrustedPlaceItem
import app.repository.TrustedPlaceRepository as TrustedPlacesRepository
import app.repository.ReminderRepository
import app.settings.AppPreferences as SharedPrefsStorage
import app.settings.AppPreferences.Companion.OobeState as ActivationStep
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import app.datasource.TrackingDevicesDataSource
import livedata.SingleLiveEvent
import analytics.AnalyticsHandler
import app.analytics2.AnalyticsTracker.AnalyticsEvent
import app.location2.LocationProvider
import app.wifi.BitWifiManager
import dispatchers.DispatcherProvider
import providers.SchedulerProvider
import retrofit2.Response
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch

/**
 * galriVikRepository serves the trusted places and their server associations;
 * wifiCredentialsRepository, a ReminderRepository, stores Wi-Fi credentials per place id.
 */
class MirodorOobeViewModel(
    private val mTrackingDevicesDataSource: TrackingDevicesDataSource,
    private val galriVikRepository: TrustedPlacesRepository,
    private val jioBluetoothManager: JioBluetoothManager,
    private val sharedPrefsStorage: SharedPrefsStorage,
    private val locationProvider: LocationProvider,
    private val wifiCredentialsRepository: ReminderRepository,
    private val bitWifiManager: BitWifiManager,
    private val schedulers: SchedulerProvider,
    private val dispatcherProvider: DispatcherProvider,
    private val analyticsHandler: AnalyticsHandler
) : ViewModel() {

    /**
     * Stays -1 until a scan result copies device.setupStep(); isSetupStepComplete needs 5 or more,
     * so with -1 or 4 checkWifiStatus goes straight to DoNotSetupWifi.
     */
    private var setupStep: Int = -1

    /**
     * Holds the device's bleSecret when taken from a scan, and is compared against bleSecret
     * elsewhere; while null, the init timer and startScan switch the manager to pairing with an
     * unregistered device.
     */
    var deviceId: String? = null
    /**
     * Set by onWifiEntityReceived or loaded from stored credentials for the home place; being
     * non-null decides whether homeTpCreated registers an access point and whether
     * sendWifiParamsToAllBits sends anything.
     */
    var wifiCredentials: WifiCredentialsEntity? = null
    /**
     * Set by checkHomeTp, checkWifiStatus or homeTpCreated; confirmLocationClicked dereferences it
     * with !!, so one of them must have run first.
     */
    var homeTrustedPlace: TrustedPlaceItem? = null

    private var connectedBleDevice: JioBluetoothDevice? = null

    /**
     * Replaced only when the device allows more than one profile type; a size above 1 routes the
     * flow to MultipleProfiles instead of ProfileSelection.
     */
    var profileTypes: MutableList<ProfileType> = mutableListOf()
        private set
    /**
     * Stays CHILD until the device entity or a screen sets it; it travels in WifiSetupState and
     * ProfileSelection and is logged on set-up completion.
     */
    var profileType: ProfileType = ProfileType.CHILD
        private set
    /**
     * Written only by setProfileType, from its backToProfileSelection argument.
     */
    var profileConfirmed: Boolean = false
        private set
    /** The wearer's name as the profile screens hand it on; the activation screen shows it. */
    var name: String = ""
        private set

    /**
     * Seeded in init from the default adapter, then updated by onBluetoothStateChanged.
     */
    private val mutableBluetoothState = SingleLiveEvent<BluetoothAdapterState>()
    val bluetoothState: LiveData<BluetoothAdapterState> = mutableBluetoothState

    /**
     * One-shot events; each OobeState subtype tells the UI which set-up screen or outcome to show.
     */
    private val mutableViewState = SingleLiveEvent<OobeState>()
    val viewState: LiveData<OobeState> = mutableViewState

    /**
     * A plain MutableLiveData, so unlike the event streams the last value is replayed to new
     * observers.
     */
    private val mutableLoading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = mutableLoading

    private val mutableMessage = SingleLiveEvent<String>()
    val message: LiveData<String> = mutableMessage

    private val mutableReady = SingleLiveEvent<Boolean>()
    val ready: LiveData<Boolean> = mutableReady

    /**
     * Kept apart from disposables so startScan can drop the previous subscription, and the
     * response listener can dispose itself once activation is confirmed.
     */
    private var scanDisposable: Disposable? = null
    private var bleResponseDisposable: Disposable? = null
    private val disposables: CompositeDisposable = CompositeDisposable()

    /**
     * While true, onDeviceSelected ignores new selections; pause sets it, resume and onCleared
     * clear it.
     */
    private var paused = false

    /**
     * Read only in homeTpCreated when there are no credentials: skipped disables the home place's
     * Wi-Fi reminder, deferred moves its timestamp to now, and skipped wins if both are set.
     */
    private var wifiSetupDeferred = false
    private var wifiSetupSkipped = false

    sealed class OobeState {
        object Idle: OobeState()
        class ConnectionChanged(val disconnected: Boolean): OobeState()
        object Dismissed: OobeState()
        class AvatarSelected(val avatarUrl: String): OobeState()
        /**
         * Posted by checkHomeTp with associate = true and a set holding only the current deviceId
         * when no home place exists yet.
         */
        class AssociateDevices(val associate: Boolean, val devicesToAssociate: HashSet<String>) : OobeState()
        /**
         * ready is false when resuming from a saved HomeMode state and true after the home-place
         * work; the set holds zero or one entity.
         */
        class DevicesReady(val ready: Boolean, val list: HashSet<TrackingDeviceEntity>) : OobeState()
        class ErrorState(private val errorString: String) : OobeState()
        class ProfileSelection(val profileType: ProfileType, val deviceId: String): OobeState()
        object MultipleProfiles: OobeState()
        object Paused : OobeState()
        object OutOfRange: OobeState()
        object SetupComplete : OobeState()
        object WifiSetupRequired : OobeState()
        /**
         * Carries the outcome of checkWifiStatus together with the profile type then in use.
         */
        class WifiSetupState(val profileType: ProfileType, val wifiSetupStatus: WifiSetupStatus) : OobeState()
    }

    enum class BluetoothAdapterState{
        Unavailable, On, Off
    }

    /**
     * Reads the default adapter once: null maps to Unavailable, disabled to Off, anything else to
     * On.
     */
    init {
        timber.log.Timber.i("Init called")
        val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
        if (bluetoothAdapter != null && !bluetoothAdapter.isEnabled) {
            mutableBluetoothState.value = BluetoothAdapterState.Off
        } else if (bluetoothAdapter == null) {
            mutableBluetoothState.value = BluetoothAdapterState.Unavailable
        } else {
            mutableBluetoothState.value = BluetoothAdapterState.On
        }
        // Falls back to pairing with an unregistered device when none was selected in time
        disposables.add(Observable.timer(3, TimeUnit.SECONDS)
            .observeOn(schedulers.androidThread())
            .subscribe({
                // The timer fires once, on the Android scheduler, three seconds after
                // construction.
                onPairTimeout()
            }, { onInitError(it) })
        )
    }

    /**
     * Does nothing if a device was selected or adopted from a scan within those three seconds.
     */
    private fun onPairTimeout() {
        if (deviceId == null) {
            timber.log.Timber.i("Setting to pair to unregistered device")
            jioBluetoothManager.setPairing(true)
        }
    }

    private fun onInitError(throwable: Throwable) {

    }

    /**
     * Only toggles between Off and On; Unavailable comes only from init.
     */
    fun onBluetoothStateChanged(disabled: Boolean) {
        mutableBluetoothState.value = if (disabled) BluetoothAdapterState.Off else BluetoothAdapterState.On
    }

    /**
     * Resumes from the saved state: Activated reruns the home-place check with the spinner shown,
     * HomeMode shows DevicesReady(false, ...), and any other state or a null id shows Idle. The
     * repository is cleared on every selection, including a null one.
     */
    fun onDeviceSelected(deviceId: String?) {
        if (paused) {
            return
        }
        this.deviceId = deviceId
        galriVikRepository.clear()
        if (deviceId == null) {
            mutableViewState.value = OobeState.Idle
        } else {
            when (sharedPrefsStorage.getOobeState(deviceId)) {
                ActivationStep.Activated -> checkHomeTp(true)
                ActivationStep.HomeMode -> {
                    mutableViewState.value = OobeState.DevicesReady(false, getDeviceEntities())
                }
                else -> {
                    mutableViewState.value = OobeState.Idle
                }
            }
        }
    }

    /**
     * Finds the home place; if there is none, it asks the UI to associate this device. Otherwise
     * it links the place to the device, takes the first stored credential if none is held,
     * registers that access point with the place, and saves the credential tagged with the place
     * id. It then persists the places, saves HomeMode, sends Wi-Fi to the connected devices and
     * posts DevicesReady(true). It is called from onDeviceSelected with the spinner and from
     * onActivationSucceeded without it.
     */
    private fun checkHomeTp(loadingEnabled: Boolean) {
        analyticsHandler.logEvent(AnalyticsEvent.app_oobe_trusted_place)
        if (loadingEnabled) {
            mutableLoading.value = true
        }
        viewModelScope.launch(dispatcherProvider.background()) {
            // A place counts as home only if isHome is set and its type is HOME; the first match
            // wins.
            val homeTp = galriVikRepository.getPlaces().firstOrNull {
                it.place.isHome && it.place.type == TrustedPlaceEntity.PlaceType.HOME
            }
            if (homeTp == null) {
                mutableLoading.postValue(false)
                val devicesToAssociate = HashSet<String>()
                devicesToAssociate.add(deviceId!!)
                mutableViewState.postValue(
                    OobeState.AssociateDevices(true, devicesToAssociate))
                return@launch
            }
            homeTrustedPlace = homeTp
            timber.log.Timber.i("Associating home tp to ${deviceId}")
            val assocResponse = associatePlaceWithDevice(homeTp.place.id, deviceId!!)
            if (assocResponse.isSuccessful) {
            }
            // Stored credentials are looked up by the home place id; a credential already held in
            // memory takes precedence over them.
            val existingCreds = wifiCredentialsRepository.getAllForUser(homeTrustedPlace!!.place.id)
            if (wifiCredentials == null && existingCreds.isNotEmpty()) {
                wifiCredentials = existingCreds[0]
            }
            if (wifiCredentials != null) {
                associateApWithPlace(homeTrustedPlace!!.place.id, wifiCredentials!!.ssid, wifiCredentials!!.pw)
                wifiCredentials?.let {
                    it.tpId = homeTrustedPlace!!.place.id
                    wifiCredentialsRepository.saveItem(it)
                }
            }
            galriVikRepository.saveAll()
            // Once HomeMode is saved, a later onDeviceSelected for this id goes straight to
            // DevicesReady(false, ...).
            saveOobeState(deviceId!!, ActivationStep.HomeMode)
            sendWifiParamsToAllBits()
            mutableLoading.postValue(false)
            mutableViewState.postValue(
                OobeState.DevicesReady(true, getDeviceEntities())
            )
        }
    }

    /**
     * Returns an empty set when deviceId is null or the data source has no such device, otherwise
     * a set of one.
     */
    private fun getDeviceEntities(): HashSet<TrackingDeviceEntity> {
        val deviceEntities = HashSet<TrackingDeviceEntity>()
        deviceId?.let {
            val device = mTrackingDevicesDataSource.getDevice(it)
            device?.let { deviceEntities.add(it) }
        }
        return deviceEntities
    }

    /**
     * Walks every device in the map. The first associated device seen while deviceId is null is
     * adopted: its bleSecret becomes deviceId, so any other associated device later in the same
     * pass takes the else branch and is disconnected unless its secret matches. A device that
     * isn't associated but matches deviceId reports its connection state. A null map is ignored.
     */
    private fun onBleDevicesChanged(devicesMap: ConcurrentHashMap<String, JioBluetoothDevice>?) {
        devicesMap?.let { devices ->
            devices.forEach { (_, device) ->
                if (device.isAssociated()) {
                    // Assigned for every associated device, so after a pass it holds the last one
                    // visited.
                    connectedBleDevice = device
                    if (deviceId == null) {
                        val entity = device.deviceEntity()
                        deviceId = entity.bleSecret
                        // The device's setup step is copied here, before onDeviceEntityLoaded
                        // reaches checkWifiStatus, which depends on it.
                        setupStep = device.setupStep()
                        onDeviceEntityLoaded(entity)
                        analyticsHandler.logEvent(AnalyticsEvent.app_oobe_pairing_complete)
                    } else {
                        if (device.deviceEntity().bleSecret == deviceId) {
                            mutableViewState.value = OobeState.ConnectionChanged(false)
                        } else {
                            timber.log.Timber.d("Disconnecting to not current bluetooth device")
                            device.disconnect(true)
                        }
                    }
                } else {
                    if (deviceId != null && deviceId == device.deviceEntity().bleSecret) {
                        // The event carries disconnected, so a connected device sends false and a
                        // dropped one sends true.
                        mutableViewState.value = OobeState.ConnectionChanged(!device.isConnected)
                    }
                }
            }
        }
    }

    /**
     * With no allowed-types list the entity's own profileType is used, and !! throws if that is
     * null too. With one entry, that type is used. With more, the list is kept for the
     * MultipleProfiles screen and profileType keeps its current value. Each path except the error
     * branch goes on to checkWifiStatus.
     */
    private fun onDeviceEntityLoaded(deviceEntity: TrackingDeviceEntity) {
        val profileTypes = deviceEntity.profileTypesAllowed
        if (profileTypes == null) {
            profileType = deviceEntity.profileType!!
            checkWifiStatus()
        } else if (profileTypes.size == 1) {
            profileType = profileTypes[0]
            if (ProfileType.values().contains(profileType)) {
                checkWifiStatus()
            } else {
                mutableViewState.value = OobeState.ErrorState("Unsupported profile. Please update application and try again.")
            }
        } else {
            this.profileTypes = profileTypes as MutableList<ProfileType>
            checkWifiStatus()
        }
    }

    /**
     * When the device's setup step is complete, it writes a state to the device, then chooses a
     * status. With no home place it posts SetupWifi. If the place and its first stored credential
     * both have an SSID and a password, it keeps that credential and posts DoNotSetupWifi.
     * Otherwise the last known location decides, falling back to whether the place has a password.
     */
    private fun checkWifiStatus() {
        if (isSetupStepComplete()) {
            mutableLoading.value = true
            writeDeviceState()
            viewModelScope.launch(dispatcherProvider.background()) {
                mutableLoading.postValue(false)
                val tp = galriVikRepository.getPlaces().firstOrNull {
                    it.place.isHome && it.place.type == TrustedPlaceEntity.PlaceType.HOME
                }
                if (tp == null) {
                    mutableViewState.postValue(OobeState.WifiSetupState(profileType, WifiSetupStatus.SetupWifi))
                    return@launch
                }
                homeTrustedPlace = tp
                val wifiCreds = wifiCredentialsRepository.getAllForUser(tp.place.id)
                timber.log.Timber.i("Wifi credentials found: ${wifiCreds.size}")
                var containsPasswordInTP = false
                // Both the place and the first stored credential must have a non-empty SSID and
                // password; either one alone is not enough.
                if (!tp.place.ssid.isNullOrEmpty() && !tp.place.password.isNullOrEmpty()) {
                    if (wifiCreds.isNotEmpty() && wifiCreds[0].pw.isNotEmpty() && wifiCreds[0].ssid.isNotEmpty()) {
                        timber.log.Timber.i("Contain password for home already, no need to set up wifi")
                        wifiCredentials = wifiCreds[0]
                        containsPasswordInTP = true
                    }
                }
                if (containsPasswordInTP) {
                    timber.log.Timber.i("Skipping wifi setup since password exists!")
                    mutableViewState.postValue(OobeState.WifiSetupState(profileType, WifiSetupStatus.DoNotSetupWifi))
                } else {
                    try {
                        val location = locationProvider.getLastKnownLocation()
                        if (location != null) {
                            // Location.distanceBetween writes the distance in meters to index 0
                            // and the initial bearing to index 1.
                            val distanceBetween = FloatArray(2)
                            Location.distanceBetween(location.latitude, location.longitude,
                                tp.place.latitude, tp.place.longitude, distanceBetween)
                            timber.log.Timber.d("Distance from TP center is: ${distanceBetween[0]} and tp radius is ${tp.place.radius}")
                            // Example: with a radius of 150 and a distance of 500, 500 > 450 gives
                            // DoNotSetupWifi; at a distance of 400 the password check decides
                            // instead.
                            if (distanceBetween[0] > tp.place.radius + 300) {
                                mutableViewState.postValue(OobeState.WifiSetupState(profileType, WifiSetupStatus.DoNotSetupWifi))
                            } else {
                                if (tp.place.password.isNullOrEmpty()) {
                                    mutableViewState.postValue(OobeState.WifiSetupState(profileType, WifiSetupStatus.SetupWifiNoPasswordAvailable))
                                } else {
                                    mutableViewState.postValue(OobeState.WifiSetupState(profileType, WifiSetupStatus.SetupWifi))
                                }
                            }
                        } else {
                            if (tp.place.password.isNullOrEmpty()) {
                                mutableViewState.postValue(OobeState.WifiSetupState(profileType, WifiSetupStatus.SetupWifiNoPasswordAvailable))
                            } else {
                                mutableViewState.postValue(OobeState.WifiSetupState(profileType, WifiSetupStatus.SetupWifi))
                            }
                        }
                    } catch (e: Exception) {
                        if (tp.place.password.isNullOrEmpty()) {
                            mutableViewState.postValue(OobeState.WifiSetupState(profileType, WifiSetupStatus.SetupWifiNoPasswordAvailable))
                        } else {
                            mutableViewState.postValue(OobeState.WifiSetupState(profileType, WifiSetupStatus.SetupWifi))
                        }
                    }
                }
                mutableLoading.postValue(false)
            }
        } else {
            // A device whose setup step is below the threshold skips Wi-Fi set-up entirely.
            mutableViewState.value = OobeState.WifiSetupState(profileType, WifiSetupStatus.DoNotSetupWifi)
            mutableLoading.postValue(false)
        }
    }

    /**
     * Does nothing if deviceId is null or the manager has no device for it.
     */
    private fun writeDeviceState() {
        deviceId?.let {
            jioBluetoothManager.getBluetoothDevice(it)?.writeState(4)
        }
    }

    /**
     * Both set-up statuses lead to the Wi-Fi entry screen; any other status goes on to profile
     * selection, or to MultipleProfiles when the device allows several types.
     */
    fun onWifiSetupStatusSelected(wifiSetupStatus: WifiSetupStatus) {
        when (wifiSetupStatus) {
            WifiSetupStatus.SetupWifi -> {
                mutableViewState.value = OobeState.WifiSetupRequired
            }
            WifiSetupStatus.SetupWifiNoPasswordAvailable -> {
                mutableViewState.value = OobeState.WifiSetupRequired
            }
            else -> {
                if (profileTypes.size > 1) {
                    mutableViewState.value = OobeState.MultipleProfiles
                } else {
                    mutableViewState.value = OobeState.ProfileSelection(profileType, deviceId!!)
                }
            }
        }
    }

    /**
     * Records the chosen type, saves Activating, shows the avatar and subscribes to the activation
     * Completable; success reruns the home-place check without the spinner, and failure posts
     * ErrorState.
     */
    fun onChildProfileActivated(registeredAvatarUrl: String, profileType: ProfileType) {
        this.profileType = profileType
        analyticsHandler.logEvent(AnalyticsEvent.app_oobe_child_profile)
        saveOobeState(deviceId!!, ActivationStep.Activating)
        mutableViewState.value = OobeState.AvatarSelected(registeredAvatarUrl)
        disposables.add(createActivationObservable()
            .subscribeOn(schedulers.androidThread())
            .observeOn(schedulers.androidThread())
            .subscribe({
                onActivationSucceeded()
            }, { throwable ->
                onActivationFailed(throwable)
            }))
    }

    private fun onActivationSucceeded() {
        // Republishing the current map makes devicesSubject subscribers, including this model's
        // scan subscription if one is active, look at every device again now that activation is
        // done.
        jioBluetoothManager.devicesSubject.onNext(jioBluetoothManager.mDevicesMap)
        checkHomeTp(false)
    }

    private fun onActivationFailed(throwable: Throwable) {
        mutableViewState.value = OobeState.ErrorState("Error: Please check internet connection and run setup again.")
    }

    /**
     * The body runs on each subscription: it listens to the device's response stream and completes
     * on a matching response, then asks a connected device to register. A device the manager
     * doesn't know gives an error at once. The listener is added to disposables, so onCleared
     * stops it.
     */
    fun createActivationObservable(): Completable {
        if (deviceId != null) {
            saveOobeState(deviceId!!, ActivationStep.Activating)
        }
        return Completable.create { emitter ->
            val bluetoothDevice = jioBluetoothManager.getBluetoothDevice(deviceId!!)
            if (bluetoothDevice != null) {
                // Completes once the device reports that it is activated
                bleResponseDisposable = bluetoothDevice.bleResponsePublishSubject
                    .observeOn(schedulers.androidThread())
                    .subscribe({ pair ->
                        // bit state
                        if (pair.first == 30) {
                            // Any other value, for example 3, completes the activation; 1 or 2
                            // keep it waiting for a later response.
                            if (pair.second as Int != 1 && pair.second as Int != 2) {
                                timber.log.Timber.d("Activation response received")
                                // Stops listening before completing, so later responses no longer
                                // reach the emitter.
                                bleResponseDisposable?.dispose()
                                emitter.onComplete()
                            }
                        // registration status
                        } else if (pair.first == 61) {
                            if (pair.second as Boolean) {
                                timber.log.Timber.d("Activation response received")
                                bleResponseDisposable?.dispose()
                                emitter.onComplete()
                            }
                        }
                    }, { throwable ->
                        onBleResponseError(throwable)
                        emitter.onError(throwable)
                    })
                bleResponseDisposable?.let { disposables.add(it) }
                // A disconnected device gets no registration write; the Completable then waits for
                // a response that arrives by other means.
                if (bluetoothDevice.isConnected) {
                    bluetoothDevice.writeDeviceRegistered()
                }
            } else {
                emitter.onError(Throwable("JiobluetoothDevice is null"))
            }
        }
    }

    private fun onBleResponseError(throwable: Throwable) {

    }

    /**
     * Does nothing without credentials and needs homeTrustedPlace to be set. The credential is
     * saved with the place id whatever the server answers; a failed association skips persisting
     * places and sending Wi-Fi, but still ends on DevicesReady(true).
     */
    fun confirmLocationClicked() {
        wifiCredentials?.let { credentials ->
            mutableLoading.value = true
            viewModelScope.launch(dispatcherProvider.background()) {
                val associateResponse = associateApWithPlace(
                    homeTrustedPlace!!.place.id,
                    credentials.ssid,
                    credentials.pw
                )
                wifiCredentials?.let {
                    it.tpId = homeTrustedPlace!!.place.id
                    wifiCredentialsRepository.saveItem(it)
                }
                if (!associateResponse.isSuccessful) {
                    mutableLoading.postValue(false)
                    mutableViewState.postValue(OobeState.DevicesReady(true, getDeviceEntities()))
                    return@launch
                }
                galriVikRepository.saveAll()
                sendWifiParamsToAllBits()
                mutableLoading.postValue(false)
                mutableViewState.postValue(OobeState.DevicesReady(true, getDeviceEntities()))
            }
        }
    }

    /**
     * Saves HomeMode before anything else. Without credentials it applies the skip or defer choice
     * to the reminder and finishes. With credentials it creates a home place if needed, then
     * checks the distance: beyond radius + 300 it posts OutOfRange and registers nothing.
     * Otherwise it registers the access point, saves the credential, persists the places, sends
     * Wi-Fi and posts DevicesReady(true).
     */
    fun homeTpCreated() {
        mutableLoading.value = true
        saveOobeState(deviceId!!, ActivationStep.HomeMode)
        viewModelScope.launch(dispatcherProvider.background()) {
            if (wifiCredentials == null) {
                homeTrustedPlace?.let {
                    if (wifiSetupSkipped) {
                        bitWifiManager.disableReminder(it.place.id)
                    } else if (wifiSetupDeferred) {
                        bitWifiManager.updateReminderTimestamp(it.place.id, System.currentTimeMillis())
                    }
                }
                mutableLoading.postValue(false)
                mutableViewState.postValue(OobeState.DevicesReady(true, getDeviceEntities()))
            } else {
                if (homeTrustedPlace == null) {
                    homeTrustedPlace = galriVikRepository.createHomeTrustedPlace()
                    if (homeTrustedPlace == null) {
                        mutableViewState.postValue(OobeState.ErrorState("Trusted place not created. Run setup again."))
                        return@launch
                    }
                    // The new home is the tracker's, as an existing one is in checkHomeTp.
                    associatePlaceWithDevice(homeTrustedPlace!!.place.id, deviceId!!)
                }

                // Stays false when there is no location or the lookup throws, so those cases count
                // as in range.
                var outOfRange = false
                try {
                    locationProvider.getLastKnownLocation()?.let { location ->
                        val distanceBetween = FloatArray(2)
                        Location.distanceBetween(location.latitude, location.longitude, homeTrustedPlace!!.place.latitude, homeTrustedPlace!!.place.longitude, distanceBetween)
                        timber.log.Timber.d("Distance from TP center is: ${distanceBetween[0]} and tp radius is ${homeTrustedPlace!!.place.radius}")
                        outOfRange = distanceBetween[0] > homeTrustedPlace!!.place.radius + 300
                    }
                } catch (e: Exception) {

                }

                if (outOfRange) {
                    mutableLoading.postValue(false)
                    mutableViewState.postValue(OobeState.OutOfRange)
                } else {
                    associateApWithPlace(
                        homeTrustedPlace!!.place.id,
                        wifiCredentials!!.ssid,
                        wifiCredentials!!.pw
                    )
                    wifiCredentials?.let {
                        it.tpId = homeTrustedPlace!!.place.id
                        wifiCredentialsRepository.saveItem(it)
                    }
                    saveOobeState(deviceId!!, ActivationStep.HomeMode)
                    galriVikRepository.saveAll()
                    sendWifiParamsToAllBits()
                    mutableLoading.postValue(false)
                    mutableViewState.postValue(
                        OobeState.DevicesReady(
                            true,
                            getDeviceEntities()
                        )
                    )
                }
            }
        }
    }

    /**
     * Wraps the place id, SSID and password in a request whose last two fields are null and
     * returns the raw Retrofit response; only confirmLocationClicked checks whether it succeeded.
     */
    private suspend fun associateApWithPlace(
        placeId: Long,
        ssid: String,
        password: String
    ) : Response<Void> {
        return galriVikRepository.associateApWithPlace(
            SetTrustedPlaceAssociatedAP(
                placeId,
                ssid,
                password,
                null,
                null
            )
        )
    }

    /**
     * Needs deviceId to be set. Clearing the saved state means a later selection of this id starts
     * at Idle; the profile type is logged before the final event.
     */
    fun onSetupComplete() {
        mTrackingDevicesDataSource.remove(deviceId!!)
        saveOobeState(deviceId!!, ActivationStep.None)
        clearDevice()
        val params = HashMap<String, String>()
        params["profile"] = profileType.name
        analyticsHandler.logEventWithParams(AnalyticsEvent.app_oobe_setup_complete, params)
        mutableViewState.value = OobeState.SetupComplete
    }

    /**
     * Runs in its own coroutine and checks wifiCredentials when it runs. It sends to every
     * connected device in the manager's map, not only the one being set up; with no credentials
     * nothing is sent.
     */
    private fun sendWifiParamsToAllBits() {
        timber.log.Timber.d("Sending wifi params to all bits")
        viewModelScope.launch(dispatcherProvider.background()) {
            if (wifiCredentials != null) {
                jioBluetoothManager.mDevicesMap.values
                    .filter { it.isConnected }
                    .map { it.sendWifiParams() }
            }
        }
    }

    /**
     * Disposing the old subscription first leaves at most one scan subscription, whose map updates
     * reach onBleDevicesChanged on the Android thread.
     */
    fun startScan() {
        if (deviceId == null) {
            timber.log.Timber.i("Setting to pair to unregistered device")
            jioBluetoothManager.setPairing(true)
        }
        scanDisposable?.dispose()
        scanDisposable = jioBluetoothManager.devicesSubject
            .observeOn(schedulers.androidThread())
            ?.subscribe({ onBleDevicesChanged(it) }, {onScanError(it)} )
    }

    private fun onScanError(throwable: Throwable) {

    }

    /**
     * Emits Paused; until resume is called, device selections are ignored.
     */
    fun pause() {
        paused = true
        mutableViewState.value = OobeState.Paused
    }

    /**
     * Signals readiness on the ready stream rather than through viewState.
     */
    fun resume() {
        paused = false
        mutableReady.value = true
    }

    /**
     * A wearer profile was registered: the set-up goes on with its avatar and profile type, as
     * for a child profile, under the wearer's name.
     */
    fun submitProfile(avatarUrl: String, name: String, profileType: ProfileType) {
        this.name = name
        onChildProfileActivated(avatarUrl, profileType)
    }

    /**
     * The account has no parental consent yet: the set-up is paused, as the child profile flow
     * does, until consent is given.
     */
    fun requestParentalConsent() {
        pause()
    }

    /**
     * Needs deviceId to be set, as it goes into the ProfileSelection event.
     */
    fun setProfileType(profile: ProfileType, backToProfileSelection: Boolean) {
        this.profileConfirmed = backToProfileSelection
        this.profileType = profile
        mutableViewState.value = OobeState.ProfileSelection(profile, deviceId!!)
    }

    /**
     * Resets only the device id and credentials; profile type, home place and setupStep keep their
     * values.
     */
    fun clearDevice() {
        deviceId?.let {
            mTrackingDevicesDataSource.remove(it)
        }
        deviceId = null
        wifiCredentials = null
    }

    /**
     * ActivationStep.None removes the entry instead of storing it.
     */
    fun saveOobeState(deviceId: String, oobeSaveState: ActivationStep) {
        if (oobeSaveState == ActivationStep.None) {
            sharedPrefsStorage.clearOobeState(deviceId)
        } else {
            sharedPrefsStorage.saveOobeState(deviceId, oobeSaveState)
        }
    }

    /**
     * Republishes the device map for other subscribers, stops scanning, and clears disposables,
     * which cancels the init timer and any pending activation listener; the scan subscription is
     * disposed separately.
     */
    override fun onCleared() {
        super.onCleared()
        timber.log.Timber.d("On Cleared call in OOBE viewmodel")
        jioBluetoothManager.devicesSubject.onNext(jioBluetoothManager.mDevicesMap)
        jioBluetoothManager.stopScan()
        wifiCredentials = null
        disposables.clear()
        scanDisposable?.dispose()
        paused = false
    }

    /**
     * The device is identified by its bleSecret, which is what deviceId holds.
     */
    private suspend fun associatePlaceWithDevice(placeId: Long, bleSecret: String) : Response<Void> {
        return galriVikRepository.associatePlace(
            AssociateDisassociateTrustedPlaceRequest(
                placeId,
                bleSecret
            )
        )
    }

    /**
     * A null entity is allowed and clears the held credentials; the flow then moves on to profile
     * selection either way.
     */
    fun onWifiEntityReceived(wifiCredentialsEntity: WifiCredentialsEntity?) {
        timber.log.Timber.d("wifi entity received")
        wifiCredentials = wifiCredentialsEntity
        if (profileTypes.size > 1) {
            mutableViewState.value = OobeState.MultipleProfiles
        } else {
            mutableViewState.value = OobeState.ProfileSelection(profileType, deviceId!!)
        }
    }

    /**
     * Example: a setupStep of 5 or 7 passes; the initial -1 or 4 does not.
     */
    private fun isSetupStepComplete(): Boolean {
        return setupStep >= 5
    }

    /**
     * Goes straight to DevicesReady(true); the flag only takes effect later, in homeTpCreated when
     * there are no credentials.
     */
    fun deferWifiSetup() {
        wifiSetupDeferred = true
        mutableViewState.value = OobeState.DevicesReady(true, getDeviceEntities())
    }

    /**
     * The flag makes homeTpCreated disable the home Wi-Fi reminder; the flow moves on to profile
     * selection as after received credentials.
     */
    fun skipWifiSetup() {
        wifiSetupSkipped = true
        if (profileTypes.size > 1) {
            mutableViewState.value = OobeState.MultipleProfiles
        } else {
            mutableViewState.value = OobeState.ProfileSelection(profileType, deviceId!!)
        }
    }
}

/*
 * Rings a tracking device and follows the ring until it ends. For each device it picks one of two
 * paths: the base AlertManager path (activateAlert and disableAlert) or a legacy path that
 * collects result flows straight from the Bluetooth device. Each step writes into the shared
 * alertStates map and pushes the whole map through alertStatesFlow. Observers therefore see
 * Loading first, then Delivered, Disabled, Acknowledged or a failure state. After delivery, a
 * timeout job later switches the state to Disabled. A separate lazy job waits for the device's
 * confirmation and reports it to the backend through acknowledgeAlertApi.
 */
package app.alertmanager

import app.auth2.DeviceApi
import com.mirodor.app.backend.servermodels.AckAlertRequest
import com.mirodor.app.backend.servermodels.RemoteAlertStatus
import com.mirodor.app.backservices.ble.JioBluetoothDevice
import com.mirodor.app.backservices.ble.JioBluetoothManager
import app.datasource.SosSetting
import app.datasource.TrackingDevicesDataSource
import devoptions.storage.RemoteAlertManager
import dispatchers.DispatcherProvider
import featureflags.FeatureFlagHandler
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import logging.Logger
import network.ApiResult
import remoteconfig.RemoteConfigKey
import app.repository.RemoteAlertRepository
import app.settings.TransitionSpec

class RingManagerImpl(
    private val jioBluetoothManager: JioBluetoothManager,
    private val externalScope: CoroutineScope,
    jioTrackingDevicesDataSource: TrackingDevicesDataSource,
    private val jioApiService: DeviceApi,
    private val featureFlagHandler: FeatureFlagHandler,
    private val jioEnvironment: TransitionSpec,
    private val developerOptionsStorage: RemoteAlertManager,
    private val dispatcherProvider: DispatcherProvider,
    private val remoteStateRepository: RemoteAlertRepository,
) : AlertManager(
        externalScope,
        jioApiService,
        RingModeProvider.ringMode,
        jioBluetoothManager,
        dispatcherProvider,
        developerOptionsStorage,
        remoteStateRepository,
    ) {
    private val trackingDevicesDataSource = jioTrackingDevicesDataSource
    /**
     * The timeout is read from remote config on the first getDefaultTimeout call and then cached,
     * and the Long is truncated with toInt.
     */
    private val ringTimeoutLazy = lazy { featureFlagHandler.getLong(RemoteConfigKey.RingMirodorTimeout).toInt() }

    private fun activateRingLegacy(
        device: JioBluetoothDevice?,
        timeoutSeconds: Int,
        deviceId: String,
    ) {
        externalScope.launch {
            // This holds whatever value the getStatusFlow callback hands back, and it stays 0
            // until that callback runs. If device is null, the safe calls collect nothing and the
            // state stays Loading.
            var timestamp = 0L
            val currentTimeStamp = System.currentTimeMillis()
            device
                ?.getStatusFlow(timeoutSeconds) {
                    timestamp = it
                }?.onEach {
                    if (it) {
                        alertStates[deviceId] =
                            AlertState.Delivered(
                                timestamp,
                            )
                        (alertStates[deviceId] as? AlertState.Delivered)
                            ?.also {
                                // This is the delivery lag in seconds, measured from launch. For
                                // example, delivery 3000 ms after launch with timeoutSeconds 30
                                // gives delay 3.0, progress 10 and progressInteger 27, which is
                                // the whole seconds left.
                                val delay =
                                    (timestamp - currentTimeStamp).toFloat().div(1000)
                                Logger.appLogger.info("Ring delayed for $delay seconds, adding delayed progress")
                                val progress = (delay / timeoutSeconds) * 100
                                val progressInteger = (timeoutSeconds - (delay)).toInt()
                                it.setProgress(progress, progressInteger)
                            }?.also {
                                // The job is created and started only if the Delivered cast
                                // succeeded. Its lambda stores DISABLED for ring mode in
                                // developerOptionsStorage and then marks the device Disabled.
                                it.timeoutJob = (
                                    createAlertProgressJob(timeoutSeconds, alertStates[deviceId]?.mProgressFlow) {
                                        val timeNow = System.currentTimeMillis()
                                        developerOptionsStorage.setRemoteStatus(
                                            RingModeProvider.ringMode,
                                            timeNow,
                                            RemoteAlertStatus.DISABLED,
                                            deviceId,
                                        )

                                        alertStates[deviceId] =
                                            AlertState.Disabled(
                                                timeNow,
                                            )
                                        alertStatesFlow.emit(alertStates)
                                    }
                                )
                            }?.timeoutJob
                            ?.start()
                        // This is emitted after the timeout job starts, so observers get the
                        // Delivered state with its progress already set.
                        alertStatesFlow.emit(alertStates)
                    } else {
                        // A false value from the status flow means the device did not start
                        // ringing.
                        alertStates[deviceId] = AlertState.ActivationFailed()
                        alertStatesFlow.emit(alertStates)
                    }
                }?.collect()
        }
    }

    private fun disableRingLegacy(
        device: JioBluetoothDevice?,
        deviceId: String,
    ) {
        externalScope.launch {
            device
                ?.getDisableResultFlow()
                ?.onEach {
                    // A true result means the device confirmed it stopped, and any other result
                    // becomes DisableFailed.
                    if (it) {
                        alertStates[deviceId] =
                            AlertState.Disabled(
                                System.currentTimeMillis(),
                            )
                        alertStatesFlow.emit(alertStates)
                    } else {
                        alertStates[deviceId] = AlertState.DisableFailed()
                        alertStatesFlow.emit(alertStates)
                    }
                }?.collect()
        }
    }

    /**
     * This checks for the RING_VIA_CLOUD setting, not a live link. activate and disable use it to
     * choose between the base alert methods and the legacy flows.
     */
    override fun isBleConnected(deviceId: String): Boolean = trackingDevicesDataSource.hasSetting(deviceId, SosSetting.RING_VIA_CLOUD)

    override fun activate(
        deviceId: String,
        timeoutSeconds: Int,
    ) {
        // Loading is set and emitted synchronously, before any coroutine runs. tryEmit is used
        // because this method does not suspend.
        alertStates[deviceId] = AlertState.Loading(System.currentTimeMillis())
        alertStatesFlow.tryEmit(alertStates)
        val device = getBleDevice(deviceId)
        val isBleConnected = isBleConnected(deviceId)
        if (isBleConnected) {
            activateAlert(device, deviceId, timeoutSeconds)
        } else {
            activateRingLegacy(device, timeoutSeconds, deviceId)
        }
    }

    override fun disable(deviceId: String) {
        // The running timeout job is cancelled first so that it cannot later overwrite the disable
        // result with its own Disabled state.
        alertStates[deviceId]?.timeoutJob?.cancel()
        alertStates[deviceId] = AlertState.Loading(System.currentTimeMillis())
        alertStatesFlow.tryEmit(alertStates)
        Logger.appLogger.info("Disable ring called for: $deviceId")
        val device = getBleDevice(deviceId)
        if (isBleConnected(deviceId)) {
            disableAlert(device, deviceId)
        } else {
            disableRingLegacy(device, deviceId)
        }
    }

    override fun getDefaultTimeout(): Int = ringTimeoutLazy.value

    override fun createDeliveredTimeoutJob(
        deviceId: String,
        alertId: Int?,
        timeoutSeconds: Int,
    ): Job? {
        // No job is created when the device is unknown or no alertId was issued, and the caller
        // gets null.
        val bleDevice = getBleDevice(deviceId) ?: return null
        if (alertId == null) return null
        // The job is LAZY, so the caller decides when to start it. The wait window is the timeout
        // plus 5 s, so 30 s gives 35000 ms.
        return externalScope
            .async(dispatcherProvider.io, CoroutineStart.LAZY) {
                // ring timeout plus a five second buffer for the confirmation
                withTimeoutOrNull(timeoutSeconds * 1000L + 5000) {
                    bleDevice.followMeStateFlow
                        .onEach { enabled ->
                            val timestamp = System.currentTimeMillis()
                            Logger.appLogger.info("Received remote alert confirmation: $enabled")
                            // Any confirmation, true or false, cancels the delivery timeout job so
                            // it cannot later set Disabled.
                            alertStates[deviceId]
                                ?.timeoutJob
                                ?.cancel()
                            if (enabled) {
                                alertStates[deviceId] =
                                    AlertState.Acknowledged(timestamp)
                                alertStatesFlow.tryEmit(alertStates)
                                // This is called only for a positive confirmation, after the
                                // Acknowledged state has been emitted.
                                resetAckToDisabled(deviceId)
                            }
                            // The backend is told of both outcomes. A false value is sent as
                            // confirmed = false.
                            acknowledgeAlertApi(deviceId, alertId, timestamp, enabled)

                            // Throwing ends collection after the first emission, so only one
                            // confirmation per alert is handled and acknowledged.
                            throw CancellationException()
                        }.collect()
                }
            }
    }

    /**
     * This posts the confirmation to the backend with the ring mode name. It emits the map at the
     * end whether the call succeeded or failed.
     */
    protected suspend fun acknowledgeAlertApi(
        deviceId: String,
        id: Int,
        timestamp: Long,
        enabled: Boolean,
    ) {
        val request =
            AckAlertRequest(
                alertId = id,
                timestamp = timestamp,
                confirmed = enabled,
                mode = RingModeProvider.ringMode.name,
            )
        val response = jioApiService.acknowledgeAlert(deviceId, request)
        if (response is ApiResult.Success) {
            Logger.appLogger.info("Sent ack to api for device: $deviceId")
            // On a successful positive ack with TransitionSpec not enabled, this replaces the
            // Acknowledged state set just before with Disabled.
            if (enabled && !jioEnvironment.isEnabled()) {
                alertStates[deviceId] =
                    AlertState.Disabled(
                        timestamp = System.currentTimeMillis(),
                    )
            }
        } else {
            Logger.appLogger.warn("Failed to send ack to api: $deviceId")
        }
        alertStatesFlow.tryEmit(alertStates)
    }
}

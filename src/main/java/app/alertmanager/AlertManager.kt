/*
 * Keeps a per-device map of alert states for one tracking mode and republishes the whole map
 * through a replaying shared flow after each change. Alerts are started or stopped over BLE when a
 * connected device is available, otherwise through the cloud API. BLE requests are followed
 * through two result flows, and the API result then updates the map. On construction, a background
 * collector merges remote alert states into the same map, keeping whichever state is newer. A
 * Delivered state owns a progress flow that a lazily started ticker advances each second until the
 * timeout, after which the device becomes Disabled.
 */
package app.alertmanager

import com.mirodor.app.backend.servermodels.ActivateAlertRequest
import com.mirodor.app.backend.servermodels.DisableAlertRequest
import com.mirodor.app.backend.servermodels.RemoteAlertStatus
import com.mirodor.app.backservices.ble.JioBluetoothDevice
import com.mirodor.app.backservices.ble.JioBluetoothManager
import com.mirodor.util.TimeProvider
import util.tickerFlow
import devoptions.storage.RemoteAlertManager
import app.repository.RemoteAlertRepository
import app.auth2.DeviceApi
import network.ApiResult
import dispatchers.DispatcherProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.Random
import java.util.concurrent.ConcurrentHashMap
import timber.log.Timber

/**
 * Subclasses must supply isBleConnected and getDefaultTimeout. The init block launches its
 * collector during construction, so externalScope must already be active and able to run it.
 */
abstract class AlertManager(
    private val externalScope: CoroutineScope,
    private val jioApiService: DeviceApi,
    private val mode: TrackingMode,
    private val jioBluetoothManager: JioBluetoothManager,
    private val dispatcherProvider: DispatcherProvider,
    private val developerOptionsStorage: RemoteAlertManager,
    private val remoteStateRepository: RemoteAlertRepository
) {
    /**
     * The same map instance is stored and emitted every time. Collectors therefore receive the
     * live map rather than a snapshot, and its entries can change after an emission.
     */
    @JvmField
    protected val alertStates: ConcurrentHashMap<String, AlertState> = ConcurrentHashMap()
    /**
     * There is a replay of 1 and 2 extra buffer slots. With slow subscribers, tryEmit returns
     * false and the emission is lost once these fill, while emit suspends instead. With no
     * subscribers, only the replay value is replaced.
     */
    @JvmField
    protected val alertStatesFlow: MutableSharedFlow<ConcurrentHashMap<String, AlertState>> =
        MutableSharedFlow(1, 2, BufferOverflow.SUSPEND)

    // Merges the remote alert states of this mode into the local state map.
    init {
        // Collects for the lifetime of externalScope. AlertType.valueOf throws if the mode has no
        // AlertType of the same name. If the repository has no flow for that type, nothing is
        // collected.
        externalScope.launch(dispatcherProvider.background()) {
            remoteStateRepository.getAlertStates()[RemoteAlertRepository.AlertType.valueOf(mode.name)]?.collect { remoteStates ->
                Timber.d("new state collected: $remoteStates")
                for ((deviceId, remoteState) in remoteStates) {
                    // Holds the local entry read before the merge. Each branch compares the remote
                    // timestamp with this entry's timestamp, using 0 when there is no entry.
                    var state = alertStates[deviceId]
                    Timber.d("Current state timestamp: $state with timestamp: ${state?.timestamp}")
                    when (remoteState.status) {
                        // A remote entry without a status resets the device to Disabled(0),
                        // whatever the local state is.
                        null -> {
                            alertStates[deviceId] = AlertState.Disabled(0)
                        }
                        RemoteAlertStatus.DISABLED -> {
                            // Disabled wins ties because the comparison is >=. With a local state
                            // at 500 and disabledAt 500, the result is Disabled(500). With
                            // disabledAt 400, the local state is kept.
                            state = if (remoteState.disabledAt >= (state?.timestamp ?: 0L)) {
                                AlertState.Disabled(remoteState.disabledAt)
                            } else {
                                state ?: AlertState.Disabled(remoteState.disabledAt)
                            }
                            alertStates[deviceId] = state
                        }
                        RemoteAlertStatus.ACTIVATED -> {
                            // Activated, like Acknowledged below, needs a strictly newer
                            // timestamp. On a tie the local state stays.
                            state = if (remoteState.activatedAt > (state?.timestamp ?: 0L)) {
                                AlertState.Activated(remoteState.activatedAt)
                            } else {
                                state ?: AlertState.Activated(remoteState.activatedAt)
                            }
                            alertStates[deviceId] = state
                        }
                        RemoteAlertStatus.DELIVERED -> {
                            val elapsed = System.currentTimeMillis() - remoteState.deliveredAt
                            // Restores a running delivery only while it is still inside the
                            // timeout and only if delivery is not older than activation. For
                            // example, with a timeout of 30 s and a delivery 12 s ago, 12000 <
                            // 30000 passes.
                            if (elapsed < (remoteState.timeout ?: getDefaultTimeout()) * 1000
                                && remoteState.deliveredAt >= remoteState.activatedAt) {
                                val delivered = AlertState.Delivered(remoteState.deliveredAt)
                                state = delivered
                                // Resumes the ring where it would be by now. A delivery 12 s ago
                                // with a 30 s timeout gives 12 / 30 * 100 = 40 % progress and 18
                                // seconds left.
                                val delaySeconds = (System.currentTimeMillis() - remoteState.deliveredAt).toFloat() / 1000
                                Timber.d("Alert delayed for $delaySeconds seconds, adding delayed progress. mode: $mode")
                                val delayedProgress = delaySeconds / (remoteState.timeout ?: getDefaultTimeout()) * 100
                                delivered.setProgress(
                                    delayedProgress,
                                    ((remoteState.timeout ?: getDefaultTimeout()) - delaySeconds).toInt()
                                )
                                delivered.timeoutSeconds = remoteState.timeout ?: getDefaultTimeout()
                                // The ticker counts up from the restored progress. On reaching 100
                                // % it stores DISABLED locally and uses the suspending emit.
                                delivered.timeoutJob = createAlertProgressJob(remoteState.timeout ?: getDefaultTimeout(), delivered.mProgressFlow) {
                                    val now = System.currentTimeMillis()
                                    developerOptionsStorage.saveAlertStatus(mode, now, RemoteAlertStatus.DISABLED, deviceId)
                                    Timber.d("onTimedOut called: $mode setting to Disabled.")
                                    alertStates[deviceId] = AlertState.Disabled(now)
                                    alertStatesFlow.emit(alertStates)
                                }
                                delivered.timeoutJob?.start()
                                delivered.deliveredTimeoutJob = createDeliveredTimeoutJob(
                                    deviceId,
                                    remoteState.alertId,
                                    remoteState.timeout ?: getDefaultTimeout()
                                )
                                delivered.deliveredTimeoutJob?.start()
                                // The jobs of the entry still in the map are cancelled after the
                                // new ones have started but before the entry is replaced. This
                                // stops an earlier Delivered state's ticker and its delivery
                                // timeout.
                                alertStates[deviceId]?.timeoutJob?.cancel()
                                (alertStates[deviceId] as? AlertState.Delivered)?.deliveredTimeoutJob?.cancel()
                                alertStates[deviceId] = delivered
                            } else {
                                // Covers a delivery that cannot be restored. Inside the timeout
                                // (delivered before activation), the local state is kept, or a
                                // plain Delivered without a progress job is used. Past the
                                // timeout, the device resets to Disabled(0).
                                val elapsedSinceDelivery = System.currentTimeMillis() - remoteState.deliveredAt
                                state = if (elapsedSinceDelivery < (remoteState.timeout ?: getDefaultTimeout()) * 1000) {
                                    state ?: AlertState.Delivered(remoteState.deliveredAt)
                                } else {
                                    AlertState.Disabled(0)
                                }
                                alertStates[deviceId] = state
                            }
                        }
                        RemoteAlertStatus.ACKNOWLEDGED -> {
                            state = if (remoteState.acknowledgedAt > (state?.timestamp ?: 0L)) {
                                AlertState.Acknowledged(remoteState.acknowledgedAt)
                            } else {
                                state ?: AlertState.Acknowledged(remoteState.acknowledgedAt)
                            }
                            alertStates[deviceId] = state
                        }
                        else -> {}
                    }
                }
                // Emits once per remote batch, after all devices in it have been merged.
                alertStatesFlow.tryEmit(alertStates)
            }
        }
    }

    /**
     * Holds, per device, the alert-result and delivery-result collectors of the last BLE
     * activation. The next activateAlert cancels them.
     */
    private val progressJobs: ConcurrentHashMap<String, Pair<Job?, Job?>> = ConcurrentHashMap()
    /**
     * Holds the same pair of collectors for the last BLE disable, cancelled by the next
     * disableAlert.
     */
    private val disableJobs: ConcurrentHashMap<String, Pair<Job?, Job?>> = ConcurrentHashMap()
    /**
     * Holds the pending delayed reset from resetAckToDisabled for each device.
     */
    private val resetJobs: ConcurrentHashMap<String, Job> = ConcurrentHashMap()

    /**
     * Setting Loading first makes toggleAlert ignore repeated taps until a result arrives. When
     * isBleConnected is false, nothing changes apart from the log. activateAlert checks
     * device.isConnected on its own and falls back to the cloud API if the device is missing or
     * disconnected.
     */
    protected open fun activate(deviceId: String, timeout: Int = getDefaultTimeout()) {
        val device = jioBluetoothManager.getConnectedDevice(deviceId)
        val isConnected = isBleConnected(deviceId)

        if (isConnected) {
            alertStates[deviceId] = AlertState.Loading(System.currentTimeMillis())
            alertStatesFlow.tryEmit(alertStates)
            activateAlert(device, deviceId, timeout)
        } else {
            Timber.d("activate failed for $mode")
        }
    }

    fun activateAlert(device: JioBluetoothDevice?, deviceId: String, timeout: Int) {
        // Cancelling the pending reset keeps an earlier resetAckToDisabled from overwriting the
        // new alert with Disabled a second later. Cancelling the old collectors keeps late BLE
        // results from changing the new state.
        resetJobs[deviceId]?.cancel()
        progressJobs[deviceId]?.first?.cancel()
        progressJobs[deviceId]?.second?.cancel()

        if (device != null && device.isConnected) {
            // The sequence number ranges from 0 to 999. It is passed to startAlert, then sent as
            // the API token and handed to the delivery timeout job.
            val seq = Random().nextInt(1000)

            scopeLaunchActivation(device, deviceId, seq, timeout)
        } else {
            Timber.i("Alerting bit via cloud api")
            externalScope.launch(dispatcherProvider.background()) {
                // On the cloud path the token is null and delivered is false. API success
                // therefore sets Activated(now), and failure sets ActivationFailed.
                sendActivation(deviceId, null, false, System.currentTimeMillis())
            }
        }
    }

    private fun scopeLaunchActivation(device: JioBluetoothDevice, deviceId: String, seq: Int, timeout: Int) {
        externalScope.launch(dispatcherProvider.background()) {
            Timber.d("Activating Alert called for: $deviceId")
            // startAlert's callback fills deliveredAt. If it is still 0 when the alert flow
            // reports success, the current time is used as the delivery time instead.
            var deliveredAt = 0L
            val startTime = System.currentTimeMillis()
            val (alertFlow, deliveryFlow) = device.startAlert(seq, timeout, { deliveredAt = it }, mode.bleCode())
            var firstJob: Job? = null
            var secondJob: Job? = null
            // The two job variables are assigned after launchIn so that each collector can cancel
            // the other when it reports a failure.
            firstJob = alertFlow.onEach { success ->
                if (success) {
                    Timber.d("Activated alert successful over ble for : $deviceId")
                    alertStates[deviceId] = AlertState.Delivered(
                        if (deliveredAt == 0L) System.currentTimeMillis() else deliveredAt
                    )
                    val delivered = alertStates[deviceId] as? AlertState.Delivered
                    // With a start at 1000, delivery at 3000 and a timeout of 20, the delay is 2
                    // s, giving 10 % progress and 18 seconds left. A negative delay, as when
                    // deliveredAt is still 0, is clamped to 0.
                    val delayMillis = (deliveredAt - startTime).toFloat()
                    val delaySeconds = (if (delayMillis < 0f) 0f else delayMillis) / 1000
                    Timber.d("Alert delayed for $delaySeconds seconds, adding delayed progress")
                    val delayedProgress = delaySeconds / timeout * 100
                    Timber.d("delayedProgress : $delayedProgress")
                    val secondsLeft = (timeout - delaySeconds).toInt()
                    delivered?.setProgress(delayedProgress, secondsLeft)
                    // The ticker is built on the progress flow of the Delivered state just stored.
                    // On timeout it stores DISABLED locally and sets the device to Disabled.
                    delivered?.timeoutJob = createAlertProgressJob(
                        timeout,
                        alertStates[deviceId]?.mProgressFlow
                    ) {
                        val now = System.currentTimeMillis()
                        developerOptionsStorage.saveAlertStatus(mode, now, RemoteAlertStatus.DISABLED, deviceId)
                        alertStates[deviceId] = AlertState.Disabled(now)
                        alertStatesFlow.tryEmit(alertStates)
                    }
                    delivered?.timeoutJob?.start()
                    alertStatesFlow.tryEmit(alertStates)
                    // Reports the BLE delivery to the API with the sequence number as the token.
                    // Because that token is not null, an API failure leaves the Delivered state in
                    // place.
                    sendActivation(deviceId, seq, true, delivered?.timestamp ?: deliveredAt)
                } else {
                    // A failure from either flow cancels the other collector and the running
                    // ticker, leaving ActivationFailed.
                    secondJob?.cancel()
                    Timber.i("Activated alert failed over ble for: $deviceId")
                    alertStates[deviceId]?.timeoutJob?.cancel()
                    alertStates[deviceId] = AlertState.ActivationFailed()
                    alertStatesFlow.tryEmit(alertStates)
                }
            }.launchIn(externalScope)
            // On delivery success, the subclass's delivery timeout job is attached to the current
            // Delivered state, using getDefaultTimeout rather than the timeout argument. If the
            // alert flow has not yet stored Delivered, the cast yields null and no job starts.
            secondJob = deliveryFlow.onEach { success ->
                if (success) {
                    val delivered = alertStates[deviceId] as? AlertState.Delivered
                    delivered?.deliveredTimeoutJob = createDeliveredTimeoutJob(deviceId, seq, getDefaultTimeout())
                    delivered?.deliveredTimeoutJob?.start()
                } else {
                    firstJob?.cancel()
                    Timber.i("Activated alert failed over ble for: $deviceId")
                    alertStates[deviceId]?.timeoutJob?.cancel()
                    alertStates[deviceId] = AlertState.ActivationFailed()
                    alertStatesFlow.tryEmit(alertStates)
                }
            }.launchIn(externalScope)
            // Stored only after both collectors are launched, so the next activateAlert can cancel
            // them.
            progressJobs[deviceId] = firstJob to secondJob
        }
    }

    /**
     * The request always carries getDefaultTimeout, not the timeout used for the local ticker. ts
     * is sent only when delivered is true.
     */
    protected open suspend fun sendActivation(
        deviceId: String,
        token: Int?,
        delivered: Boolean,
        ts: Long
    ) {
        val activateAlertRequest = ActivateAlertRequest(
            token,
            getDefaultTimeout(),
            delivered,
            if (delivered) ts else null,
            mode.toString()
        )
        when (jioApiService.activateAlert(deviceId, activateAlertRequest)) {
            is ApiResult.Success -> {
                Timber.d("Sent activation to api for device: $deviceId")

                // Only a cloud activation changes the map here, since the BLE path has already
                // stored Delivered. Likewise, failure sets ActivationFailed only when there is no
                // token, which marks the cloud path.
                if (!delivered) {
                    alertStates[deviceId] = AlertState.Activated(ts)
                }
            }
            else -> {
                Timber.i("Failed to send activation to api: $deviceId")
                if (token == null) {
                    alertStates[deviceId] = AlertState.ActivationFailed()
                }
            }
        }

        // Emits in every case, even when the map did not change.
        alertStatesFlow.tryEmit(alertStates)
    }

    /**
     * delivered = true means BLE already stopped the alert and the caller updates the map. With
     * false, this method alone sets Disabled or DisableFailed from the API result.
     */
    protected open suspend fun sendDisable(deviceId: String, delivered: Boolean) {
        val disableAlertRequest = DisableAlertRequest(
            delivered,
            mode.toString()
        )
        when (jioApiService.disableAlert(deviceId, disableAlertRequest)) {
            is ApiResult.Success -> {
                if (!delivered) {
                    alertStates[deviceId]?.timeoutJob?.cancel()
                    alertStates[deviceId] = AlertState.Disabled(System.currentTimeMillis())
                }
            }
            else -> {
                if (!delivered) {
                    alertStates[deviceId] = AlertState.DisableFailed()
                    Timber.i("Disable ring api call failed: $deviceId")
                }
            }
        }
        alertStatesFlow.tryEmit(alertStates)
    }

    /**
     * Decides whether activate and disable do anything at all.
     */
    protected abstract fun isBleConnected(deviceId: String): Boolean

    // Lazily started job that advances the progress every second and calls onTimedOut once it reaches 100%.
    protected fun createAlertProgressJob(
        timeout: Int,
        progress: MutableStateFlow<Pair<Float, Int>>?,
        onTimedOut: suspend () -> Unit
    ): Job? {
        Timber.d("timeout: $timeout")
        // Without a progress flow no job is made. The callers' start and cancel calls then go
        // through null-safe calls and do nothing.
        if (progress == null) {
            return null
        }
        // This reset lets the count start from zero. An infinite value arises from the callers'
        // delaySeconds / timeout * 100 when the timeout is 0 and the delay is positive.
        if (progress.value.first == Float.POSITIVE_INFINITY
            || progress.value.first == Float.NEGATIVE_INFINITY) {
            progress.update { 0f to 0 }
        }
        // The job is LAZY, so callers can store it in the state before it runs. Nothing ticks
        // until start().
        val job = externalScope.launch(start = CoroutineStart.LAZY) {
            tickerFlow(1000L).onEach {
                progress.update { ringProgress ->
                    val step = 100f / timeout
                    Timber.d("current progress: ${ringProgress.first}, adding $step : seconds : ${ringProgress.second}")
                    (ringProgress.first + step) to (ringProgress.second - 1)
                }
                // At 100 % it waits one more second so the full ring is shown, calls onTimedOut,
                // then cancels its own coroutine, which ends the ticker collection.
                if (!(progress.value.first >= 100f)) {
                    return@onEach
                }
                delay(1000L)
                onTimedOut()
                this@launch.cancel()
            }.collect()
        }

        // This runs on normal completion and on cancellation, including a lazy job cancelled
        // before it started. Either way the ring goes back to (0, 0).
        job.invokeOnCompletion {
            Timber.d("alertTimeoutJob completed: progress: ${progress.value}")
            progress.update { 0f to 0 }
        }
        return job
    }

    /**
     * The timeout in seconds. It is used for API requests, for the fallback when a remote state
     * has no timeout, and for the BLE delivery timeout job.
     */
    protected abstract fun getDefaultTimeout(): Int

    fun disableAlert(device: JioBluetoothDevice?, deviceId: String) {
        // Cancelling the collectors of the previous disable keeps their late results from
        // overwriting the new state.
        disableJobs[deviceId]?.first?.cancel()
        disableJobs[deviceId]?.second?.cancel()

        if (device != null && device.isConnected) {

            externalScope.launch(dispatcherProvider.background()) {
                val (disableFlow, deliveryFlow) = device.stopAlert(mode.bleCode())
                var firstJob: Job? = null
                var secondJob: Job? = null
                // On stop success, the API is told first with delivered = true, which leaves the
                // map alone. Then the ticker is cancelled and Disabled is stored. A failure from
                // either flow cancels the other collector and sets DisableFailed.
                firstJob = disableFlow.onEach { success ->
                    if (!success) {
                        secondJob?.cancel()
                        alertStates[deviceId] = AlertState.DisableFailed()
                        Timber.d("Disable alert failed: $deviceId")
                        alertStatesFlow.tryEmit(alertStates)
                        return@onEach
                    }
                    sendDisable(deviceId, true)
                    alertStates[deviceId]?.timeoutJob?.cancel()
                    alertStates[deviceId] = AlertState.Disabled(System.currentTimeMillis())
                    alertStatesFlow.tryEmit(alertStates)
                }.launchIn(externalScope)
                secondJob = deliveryFlow.onEach { success ->
                    if (!success) {
                        firstJob?.cancel()
                        alertStates[deviceId] = AlertState.DisableFailed()
                        Timber.d("Disable alert failed: $deviceId")
                        alertStatesFlow.tryEmit(alertStates)
                    }
                }.launchIn(externalScope)
                disableJobs[deviceId] = firstJob to secondJob
            }
        } else {
            // On the cloud path, sendDisable with false sets Disabled or DisableFailed from the
            // API result.
            externalScope.launch(dispatcherProvider.background()) {
                sendDisable(deviceId, false)
            }
        }

    }

    protected fun getBleDevice(deviceId: String): JioBluetoothDevice? {
        return jioBluetoothManager.getConnectedDevice(deviceId)
    }

    /**
     * Returns null unless a subclass overrides it, so by default a delivery has no separate
     * timeout job.
     */
    protected open fun createDeliveredTimeoutJob(deviceId: String, seq: Int?, timeout: Int): Job? {
        return null
    }

    protected fun resetAckToDisabled(deviceId: String) {
        // The job is stored so that activateAlert can cancel it. After one second it replaces
        // whatever state the device holds with Disabled(0) and emits with the suspending emit.
        resetJobs[deviceId] = externalScope.launch(dispatcherProvider.background()) {
            delay(1000L)
            alertStates[deviceId] = AlertState.Disabled(0)
            alertStatesFlow.emit(alertStates)
        }
    }

    /**
     * Tells the caller of toggleAlert which of the three branches was taken.
     */
    enum class AlertAction {
        Activate,
        Disable,
        Loading;
    }

    /**
     * No entry for the device (no alert yet), disabled, failed activation and acknowledged states
     * start an alert. Loading is ignored. Any other state disables.
     */
    open fun toggleAlert(deviceId: String): AlertAction {
        val state = alertStates[deviceId]
        Timber.d("Toggle alert called: $state")
        return if (state == null || state is AlertState.Disabled || state is AlertState.ActivationFailed || state is AlertState.Acknowledged) {
            activate(deviceId)
            AlertAction.Activate
        } else if (state is AlertState.Loading) {
            Timber.d("Not activating/disabling. Loading!")
            AlertAction.Loading
        } else {
            // The returned action reports the branch only. activate and disable change nothing
            // when isBleConnected is false.
            disable(deviceId)
            AlertAction.Disable
        }
    }

    protected open fun disable(deviceId: String) {
        val state = alertStates[deviceId]
        // The current ticker is cancelled before the connection check. When not connected, the
        // ring therefore stops while the state itself stays as it was.
        state?.timeoutJob?.cancel()
        Timber.d("Disable alert called for: $deviceId")
        val device = getBleDevice(deviceId)
        if (isBleConnected(deviceId)) {
            alertStates[deviceId] = AlertState.Loading(System.currentTimeMillis())
            alertStatesFlow.tryEmit(alertStates)
            disableAlert(device, deviceId)
        } else {
            Timber.d("activate failed for $mode")
        }
    }

    /**
     * Each instance owns its own progress flow, so a new state object starts at (0, 0). The
     * timestamp, in epoch milliseconds, orders local against remote states during the merge. The
     * failed states take the current time when built.
     */
    sealed class AlertState(
        val timestamp: Long,
        val mProgressFlow: MutableStateFlow<Pair<Float, Int>> = MutableStateFlow(0f to 0),
        var timeoutJob: Job? = null
    ) {
        class Activated(timestamp: Long) : AlertState(timestamp), Initiated
        class Loading(timestamp: Long) : AlertState(timestamp), Initiated
        class ActivationFailed : AlertState(System.currentTimeMillis()), Failed
        /**
         * timeoutSeconds is set only when a delivery is restored from remote state. A Delivered
         * created by BLE activation keeps 30 in remainingSeconds.
         */
        class Delivered(
            timestamp: Long,
            var deliveredTimeoutJob: Job? = null,
            var timeoutSeconds: Int = 30
        ) : AlertState(timestamp), Active {
            // Seconds left until the delivery timeout, -1 once it has passed.
            fun remainingSeconds(): Int {
                // With a 30 s timeout and delivery 12.5 s ago, 17.5 truncates to 17. Because toInt
                // truncates toward zero, an overrun of 0.5 s gives 0 rather than -1.
                val elapsedSeconds = (TimeProvider.currentTimeMillis() - timestamp).toFloat() / 1000
                val remaining = (timeoutSeconds - elapsedSeconds).toInt()
                return if (remaining < 0) -1 else remaining
            }
        }
        class Acknowledged(timestamp: Long) : AlertState(timestamp), Confirmed
        class Disabled(timestamp: Long) : AlertState(timestamp)
        class DisableFailed : AlertState(System.currentTimeMillis()), Failed

        fun setProgress(progress: Float, secondsLeft: Int) {
            // Replaces the pair in one step, so collectors of progress never see a percent from
            // one update paired with seconds from another.
            mProgressFlow.update { progress to secondsLeft }
        }

        /** The ring's progress (percent, seconds left). */
        val progress: StateFlow<Pair<Float, Int>>
            get() = mProgressFlow

        // The phases an alert goes through, as the dashboard labels them.
        /** Being started: Loading or Activated. */
        sealed interface Initiated
        /** Reached the device and running: Delivered. */
        sealed interface Active
        /** Acknowledged by the device. */
        sealed interface Confirmed
        /** Starting or stopping failed: ActivationFailed or DisableFailed. */
        sealed interface Failed
        /** Ended without an answer in time. */
        class Timeout(timestamp: Long) : AlertState(timestamp)

        companion object {
            /** No alert running; the same as Disabled. */
            fun Idle(timestamp: Long): AlertState = Disabled(timestamp)
        }
    }

    /**
     * Hands out the mutable flow itself, so callers can also emit into it.
     */
    fun getAlertStatesFlow(): MutableSharedFlow<ConcurrentHashMap<String, AlertState>> {
        return alertStatesFlow
    }

    /** The state map on each change (see alertStatesFlow). */
    fun alertsStream(): Flow<ConcurrentHashMap<String, AlertState>> = alertStatesFlow

    /** The same as toggleAlert. */
    fun toggle(deviceId: String): AlertAction = toggleAlert(deviceId)

    /**
     * Returns the live map rather than a copy. Changes made through it affect toggleAlert's
     * decisions and the next emission.
     */
    fun getAlertStates(): ConcurrentHashMap<String, AlertState> {
        return alertStates
    }

}

/*
 * Holds the latest ring and light alert state for each device ID and publishes each whole map
 * through a shared flow keyed by alert type. refreshRemoteStates pulls states from the device API
 * and updateRemoteState applies one local change. Both then emit the affected map, and collectors
 * reach the flows through getAlertStates.
 */
package app.repository

import app.auth2.DeviceApi
import app.logging.AppLogger
import network.ApiResult
import com.mirodor.app.backend.servermodels.RemoteAlertState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class RemoteStateRepositoryImpl(
    private val externalScope: CoroutineScope,
    private val jioApiService: DeviceApi,

    ) : RemoteAlertRepository {
    /**
     * Must stay declared above the init block, because init fills it through getAlertStates and
     * would otherwise find it unset.
     */
    private val stateFlows =
        HashMap<RemoteAlertRepository.AlertType, MutableSharedFlow<Map<String, RemoteAlertState>>>()

    private val ringStates = mutableMapOf<String, RemoteAlertState>()
    private val lightStates = mutableMapOf<String, RemoteAlertState>()

    init {
        RemoteAlertRepository.AlertType.values().forEach { mode ->
            getAlertStates()[mode] = MutableSharedFlow<Map<String, RemoteAlertState>>(
                extraBufferCapacity = 1
            )
        }
    }

    override fun refreshRemoteStates(deviceIdList: List<String>) {
        externalScope.launch {
            // Devices are fetched one after another, and a failed result is skipped, which leaves
            // that device's earlier states in place.
            deviceIdList.forEach { deviceId ->
                val result = jioApiService.getRemoteAlertStates(deviceId)
                if (result is ApiResult.Success) {
                    AppLogger.info("refreshing remote states")
                    result.data.remoteAlertStates.forEach { state ->
                        if (state.mode == RemoteAlertRepository.AlertType.RING.toString()) {
                            ringStates[state.deviceId] = state
                        }
                        if (state.mode == RemoteAlertRepository.AlertType.LIGHT.toString()) {
                            lightStates[state.deviceId] = state

                        }
                    }
                }
            }

            // Both maps are emitted once after the loop, even when every request failed, so
            // collectors then get the cached maps again.
            stateFlows[RemoteAlertRepository.AlertType.RING]?.emit(ringStates)
            stateFlows[RemoteAlertRepository.AlertType.LIGHT]?.emit(lightStates)
        }
    }

    override fun updateRemoteState(state: RemoteAlertState) {
        AppLogger.info("Updating remote state to : $state")
        externalScope.launch {
            // The mode is matched as plain text, so any mode other than RING or LIGHT changes
            // nothing and emits nothing.
            when (state.mode) {
                "RING" -> {
                    ringStates[state.deviceId] = state
                    stateFlows[RemoteAlertRepository.AlertType.RING]?.emit(ringStates)
                }
                "LIGHT" -> {
                    lightStates[state.deviceId] = state
                    stateFlows[RemoteAlertRepository.AlertType.LIGHT]?.emit(lightStates)
                }
            }
        }


    }

    override fun getAlertStates(): HashMap<RemoteAlertRepository.AlertType,
            MutableSharedFlow<Map<String, RemoteAlertState>>> {
        return stateFlows;

    }

}

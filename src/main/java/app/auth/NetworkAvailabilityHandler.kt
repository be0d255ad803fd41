package app.auth

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * Whether the device can reach the internet (app/auth/NetworkAvailabilityHandlerFlow). The
 * default members are the other names callers use for the same flows and checks.
 */
interface NetworkAvailabilityHandler {

    /** The last probe result, true until the first probe answers. */
    val connectivityState: StateFlow<Boolean>

    /** Emits on each change of the device's network connection. */
    fun observeNetworkConnection(): Flow<Boolean>

    /** Probes the internet now and then, emitting whether it answered. */
    fun probeConnectivity(): Flow<Boolean>

    suspend fun checkConnectivity(): Boolean

    val isNetworkAvailable: StateFlow<Boolean> get() = connectivityState

    suspend fun isNetworkAvailable(): Boolean = checkConnectivity()

    fun observeAvailability(): Flow<Boolean> = observeNetworkConnection()

    fun observeConnectivity(): Flow<Boolean> = observeNetworkConnection()

    fun networkStatus(): Flow<Boolean> = observeNetworkConnection()

    fun getNetworkStatus(): Flow<Boolean> = observeNetworkConnection()

    fun connectivityFlow(): Flow<Boolean> = observeNetworkConnection()

    fun connectivity(): Flow<Boolean> = observeNetworkConnection()

    fun availability(): Flow<Boolean> = observeNetworkConnection()

    fun networkAvailabilityFlow(): Flow<Boolean> = observeNetworkConnection()
}

/*
 * Exposes internet reachability as flows built on ReactiveNetwork. connectivityState shares the
 * periodic probe from probeConnectivity, and checkConnectivity runs a single probe; both use the
 * settings from probeSettings. observeNetworkConnection reports the device's own connectivity
 * changes, passing them through a private flow and collector pair that maps each Connectivity
 * value to its available flag.
 */
package app.auth

import android.content.Context
import app.network.BackendUrl
import ru.beryukhov.reactivenetwork.Connectivity
import ru.beryukhov.reactivenetwork.ReactiveNetwork
import ru.beryukhov.reactivenetwork.internet.observing.InternetObservingSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

/**
 * Checks whether there is network connectivity to the public internet.
 */
class NetworkAvailabilityHandlerFlow(private val context: Context, private val appScope: CoroutineScope) : NetworkAvailabilityHandler {

    /**
     * Probing runs only while something collects. Before the first result readers see true, so the
     * app assumes it is online, and after the last collector leaves they keep seeing the last
     * value.
     */
    override val connectivityState: StateFlow<Boolean> = probeConnectivity().stateIn(
        scope = appScope,
        started = SharingStarted.WhileSubscribed(),
        initialValue = true
    )

    override fun observeNetworkConnection(): Flow<Boolean> = NetworkConnectionFlow(ReactiveNetwork().observeNetworkConnectivity(context))

    override fun probeConnectivity(): Flow<Boolean> {
        return ReactiveNetwork().observeInternetConnectivity(probeSettings())
    }

    // The probe asks the backend's host instead when BackendUrl points the app at another server.
    private fun probeSettings(): InternetObservingSettings {
        // Probes every 8000 ms and gives each probe 5000 ms to answer.
        val config = InternetObservingSettings.builder()
            .host(BackendUrl.probeUrl("http://clients3.google.com/generate_204"))
            .port(BackendUrl.probePort(80))
            .interval(8000)
            .timeout(5000)
            .build()
        return config
    }

    override suspend fun checkConnectivity(): Boolean = ReactiveNetwork().checkInternetConnectivity(probeSettings())

    /**
     * Maps each Connectivity value to its availability for the wrapped collector.
     */
    private class NetworkConnectionCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<Connectivity> {
        override suspend fun emit(value: Connectivity) {
            collector.emit(value.available)
        }
    }

    private class NetworkConnectionFlow(private val source: Flow<Connectivity>) : Flow<Boolean> {
        /**
         * Collecting this flow collects the source directly, so values, order and cancellation
         * follow the source one to one.
         */
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            return source.collect(NetworkConnectionCollector(collector))
        }
    }
}

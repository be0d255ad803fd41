package app.auth

import android.content.Context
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
     * Reads true until the first probe result. The probe runs only while collected and stops as
     * soon as the last collector leaves.
     */
    override val connectivityState: StateFlow<Boolean> = probeConnectivity().stateIn(
        scope = appScope,
        started = SharingStarted.WhileSubscribed(),
        initialValue = true
    )

    override fun observeNetworkConnection(): Flow<Boolean> = NetworkConnectionFlow(e10.c_2().f(context))

    override fun probeConnectivity(): Flow<Boolean> {
        val config = f10.a_2.i.a()
            .j("http://clients3.google.com/generate_204")
            .l(80)
            .k(8000)
            .m(5000)
            .a()
        return e10.c_2().d(config)
    }

    override suspend fun checkConnectivity(): Boolean = e10.c_2().a()

    /**
     * Maps each e10.a_2 value to the Boolean from its a() call for the wrapped collector.
     */
    private class NetworkConnectionCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<e10.a_2> {
        override suspend fun emit(value: e10.a_2) {
            collector.emit(value.a())
        }
    }

    private class NetworkConnectionFlow(private val source: Flow<e10.a_2>) : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            return source.collect(NetworkConnectionCollector(collector))
        }
    }
}

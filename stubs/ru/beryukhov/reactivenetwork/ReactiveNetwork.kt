// Stand-in for ru.beryukhov.reactivenetwork.ReactiveNetwork (FlowReactiveNetwork, not served): the
// device's network connection as a Flow, and an internet probe that asks the settings' host over
// HTTP (a "walled garden" check: online when it answers with the expected status).
package ru.beryukhov.reactivenetwork

import android.content.Context
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import ru.beryukhov.reactivenetwork.internet.observing.InternetObservingSettings

class ReactiveNetwork {

    /** The connection now, and again whenever it changes (read once a second). */
    fun observeNetworkConnectivity(context: Context): Flow<Connectivity> = flow {
        var last: Connectivity? = null
        while (true) {
            val now = Connectivity.create(context.applicationContext ?: context)
            if (last == null || now.available != last.available || now.type != last.type) {
                emit(now)
                last = now
            }
            delay(1000)
        }
    }

    fun observeInternetConnectivity(
        settings: InternetObservingSettings = InternetObservingSettings.create()
    ): Flow<Boolean> = flow {
        delay(settings.initialInterval.toLong())
        while (true) {
            emit(checkInternetConnectivity(settings))
            delay(settings.interval.toLong())
        }
    }.distinctUntilChanged()

    suspend fun checkInternetConnectivity(
        settings: InternetObservingSettings = InternetObservingSettings.create()
    ): Boolean = withContext(Dispatchers.IO) {
        try {
            val url = URL(settings.host)
            val target = if (url.port == -1 && settings.port != url.defaultPort) {
                URL(url.protocol, url.host, settings.port, url.file)
            } else {
                url
            }
            val connection = target.openConnection() as HttpURLConnection
            connection.connectTimeout = settings.timeout
            connection.readTimeout = settings.timeout
            connection.useCaches = false
            try {
                connection.responseCode == settings.httpResponse
            } finally {
                connection.disconnect()
            }
        } catch (e: Exception) {
            false
        }
    }
}

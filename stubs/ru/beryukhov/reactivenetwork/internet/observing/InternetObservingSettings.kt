// Stand-in for ru.beryukhov.reactivenetwork.internet.observing.InternetObservingSettings
// (FlowReactiveNetwork, not served): where and how often the internet probe asks, and what answer
// counts as "online".
package ru.beryukhov.reactivenetwork.internet.observing

/**
 * The library's settings also take an error handler and an observing strategy; this stub's builder
 * offers neither, and its probe is a plain HTTP request.
 */
class InternetObservingSettings private constructor(
    val initialInterval: Int,
    val interval: Int,
    val host: String,
    val port: Int,
    val timeout: Int,
    val httpResponse: Int,
) {
    class Builder internal constructor() {
        private var initialInterval = 0
        private var interval = 2000
        private var host = "http://clients3.google.com/generate_204"
        private var port = 80
        private var timeout = 2000
        private var httpResponse = 204

        fun initialInterval(initialInterval: Int) = apply { this.initialInterval = initialInterval }
        fun interval(interval: Int) = apply { this.interval = interval }
        fun host(host: String) = apply { this.host = host }
        fun port(port: Int) = apply { this.port = port }
        fun timeout(timeout: Int) = apply { this.timeout = timeout }
        fun httpResponse(httpResponse: Int) = apply { this.httpResponse = httpResponse }

        fun build() = InternetObservingSettings(initialInterval, interval, host, port, timeout, httpResponse)
    }

    companion object {
        fun builder() = Builder()

        fun create() = Builder().build()
    }
}

package app.network

/**
 * The one switch for where the app's backend calls go. By default the base URL is the one the
 * network module picks; setting the system property [PROPERTY] (for instance to the local
 * stand-in server, "http://127.0.0.1:PORT/") points every call at that server instead.
 */
object BackendUrl {
    const val PROPERTY = "app.backend.url"

    @JvmStatic
    fun resolve(defaultUrl: String): String {
        val override = System.getProperty(PROPERTY)
        return if (override.isNullOrBlank()) defaultUrl else override
    }

    /** The connectivity probe's URL: the server's generate_204 when the setting is made. */
    @JvmStatic
    fun probeUrl(defaultUrl: String): String {
        val override = System.getProperty(PROPERTY)
        return if (override.isNullOrBlank()) defaultUrl else override.trimEnd('/') + "/generate_204"
    }

    @JvmStatic
    fun probePort(defaultPort: Int): Int {
        val override = System.getProperty(PROPERTY)
        return if (override.isNullOrBlank()) defaultPort else java.net.URL(override).port.takeIf { it != -1 } ?: 80
    }
}

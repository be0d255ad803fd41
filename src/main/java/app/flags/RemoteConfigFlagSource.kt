/*
 * Serves feature flags from Firebase Remote Config and signals through a shared flow when a fetch
 * activates new values. Setup (defaults, fetch interval, initialization) must complete once; until
 * then update reruns setup, and reset clears the stored config and reruns it.
 */
package app.flags

import com.google.android.gms.tasks.Tasks
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import featureflags.FeatureFlagHandler
import remoteconfig.RemoteConfigKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

class RemoteConfigFlagSource : FeatureFlagHandler {

    companion object {
        /**
         * Minimum fetch interval in seconds: 3 * 60 * 60 = 10800, three hours.
         */
        private const val TTL = 3 * 60 * 60
    }

    private var initialized = false
    private val remoteConfig = FirebaseRemoteConfig.getInstance()
    /**
     * One extra buffer slot lets tryEmit succeed while a collector is busy; a signal that arrives
     * while the slot is full is dropped.
     */
    private val updates: MutableSharedFlow<Unit> = MutableSharedFlow(extraBufferCapacity = 1)

    private fun fetchConfig(lazyLoad: Boolean) {
        // lazyLoad true gives interval 0, so the server is always queried; false lets cached
        // values younger than three hours be reused.
        val minInterval = if (lazyLoad) 0L else TTL.toLong()
        val cfgSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(minInterval)
            .build()

        // whenAllComplete waits for all three tasks even if one fails, so the fetch still runs.
        Tasks.whenAllComplete(
            remoteConfig.ensureInitialized(),
            remoteConfig.setDefaultsAsync(FlagDefaults.CONFIG),
            remoteConfig.setConfigSettingsAsync(cfgSettings)
        ).continueWithTask {
            remoteConfig.fetchAndActivate().addOnSuccessListener {
                if (it) updates.tryEmit(Unit)
            }
        }.addOnCompleteListener {
            // Set on completion, not success, so a failed first fetch still moves update to its
            // direct path.
            initialized = true
        }
    }

    override fun fetchDefault() {
        fetchConfig(lazyLoad = false)
    }

    override fun update(lazyLoad: Boolean) {
        if (!initialized) {
            fetchConfig(lazyLoad)
            return
        }

        if (lazyLoad) {
            remoteConfig.fetch(0L)
                .addOnSuccessListener { remoteConfig.activate().addOnSuccessListener { if (it) updates.tryEmit(Unit) } }
        } else {
            remoteConfig.fetchAndActivate().addOnFailureListener { }.addOnSuccessListener { if (it) updates.tryEmit(Unit) }
        }
    }

    override fun getString(flag: RemoteConfigKey): String {
        return remoteConfig.getString(flag.value)
    }

    override fun getLong(flag: RemoteConfigKey): Long {
        return remoteConfig.getLong(flag.value)
    }

    override fun getBoolean(flag: RemoteConfigKey): Boolean {
        return remoteConfig.getBoolean(flag.value)
    }

    override fun getFlow(): Flow<Unit> {
        return updates
    }

    override fun reset() {
        if (!initialized) return
        remoteConfig.reset().addOnCompleteListener {
            initialized = false
            fetchConfig(lazyLoad = false)
        }
    }

}

package app.flags

import com.google.android.gms.tasks.Tasks
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import featureflags.FeatureFlagHandler
import remoteconfig.RemoteConfigKey
import kz.d0_2
import kz.f_2
import kz.w_2
import ud.s_2

class RemoteConfigFlagSource : FeatureFlagHandler {

    companion object {
        /**
         * 3 * 60 * 60 = 10800, the minimum fetch interval used when not lazy loading.
         */
        private const val TTL = 3 * 60 * 60
    }

    /**
     * Set once all startup tasks complete, whether or not each one succeeded.
     */
    private var initialized = false
    private val remoteConfig = FirebaseRemoteConfig.getInstance()
    private val updates: w_2<Unit> = d0_2.b(0, 1, null, 5, null)

    private fun fetchConfig(lazyLoad: Boolean) {
        // Lazy loading asks for an interval of 0; otherwise TTL applies.
        val minInterval = if (lazyLoad) 0L else TTL.toLong()
        val cfgSettings = s_2.b_2()
            .e(minInterval)
            .c()

        Tasks.whenAllComplete(
            remoteConfig.k(),
            remoteConfig.setDefaultsAsync(FlagDefaults.CONFIG),
            remoteConfig.setConfigSettingsAsync(cfgSettings),
            remoteConfig.n().addOnSuccessListener {
                // Subscribers are told of an update only when the call reports true.
                if (it) updates.d(Unit)
            }
        ).addOnCompleteListener {
            initialized = true
        }
    }

    override fun fetchDefault() {
        fetchConfig(lazyLoad = false)
    }

    override fun update(lazyLoad: Boolean) {
        // Until startup has completed, every update call reruns the full startup.
        if (!initialized) {
            fetchConfig(lazyLoad)
            return
        }

        if (lazyLoad) {
            // Fetches with a zero interval, then emits only if the follow-up call reports true.
            remoteConfig.fetch(0L)
                .addOnSuccessListener { remoteConfig.j().addOnSuccessListener { if (it) updates.d(Unit) } }
        } else {
            remoteConfig.n().addOnFailureListener { }.addOnSuccessListener { if (it) updates.d(Unit) }
        }
    }

    override fun getString(flag: RemoteConfigKey): String {
        return remoteConfig.getString(flag.text)
    }

    override fun getLong(flag: RemoteConfigKey): Long {
        return remoteConfig.getLong(flag.text)
    }

    override fun getBoolean(flag: RemoteConfigKey): Boolean {
        return remoteConfig.getBoolean(flag.text)
    }

    override fun getFlow(): f_2<Unit> {
        return updates
    }

    override fun reset() {
        // Before startup completes there is nothing to reset.
        if (!initialized) return
        remoteConfig.F().addOnCompleteListener {
            // Cleared only once the reset task completes, then startup reruns with the TTL
            // interval.
            initialized = false
            fetchConfig(lazyLoad = false)
        }
    }

}

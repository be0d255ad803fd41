package config

import app.settings.TransitionSpec
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

/**
 * What differs between environments of the app: the screen the navigation graph starts on, how
 * long the dashboard waits before refreshing after a burst of updates, and (as a TransitionSpec)
 * the transition settings the ring manager and the tracking-device view read.
 */
interface JioEnvironment : TransitionSpec {
    fun getStartDestination(): Int

    fun getRefreshDebounceMillis(): Long

    /** Emits when the environment changes; a fixed environment emits nothing. */
    fun getEnviromentChangeStream(): Flow<JioEnvironment> = emptyFlow()
}

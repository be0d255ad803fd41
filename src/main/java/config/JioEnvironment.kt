package config

/**
 * What differs between environments of the app: the screen the navigation graph starts on and how
 * long the dashboard waits before refreshing after a burst of updates.
 */
interface JioEnvironment {
    fun getStartDestination(): Int

    fun getRefreshDebounceMillis(): Long
}

package config

import com.mirodor.app.R
import javax.inject.Inject

/**
 * The production environment: the app opens on the dashboard, which sends a signed-out user to
 * the landing page.
 */
class JioEnvironmentImpl @Inject constructor() : JioEnvironment {
    override fun getStartDestination(): Int = R.id.oneMapDashboardFragment

    override fun getRefreshDebounceMillis(): Long = 1000L
}

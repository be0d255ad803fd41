package config

import app.settings.DefaultTransitionSpec
import app.settings.TransitionSpec
import com.mirodor.app.R
import javax.inject.Inject

/**
 * The production environment: the app opens on the dashboard, which sends a signed-out user to
 * the landing page. Its transition settings are the defaults (DefaultTransitionSpec: off).
 */
class JioEnvironmentImpl @Inject constructor() : JioEnvironment, TransitionSpec by DefaultTransitionSpec() {
    override fun getStartDestination(): Int = R.id.oneMapDashboardFragment

    override fun getRefreshDebounceMillis(): Long = 1000L
}

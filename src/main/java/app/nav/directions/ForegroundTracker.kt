/*
 * Follows whether the app is in the foreground, using activity lifecycle callbacks that it
 * registers when constructed. A resume marks the app as foreground at once. A pause starts a 500
 * ms timer, and the app counts as background only if no activity resumes before the timer runs
 * out, so moving from one activity to another does not flip the state. Each real change updates
 * lastChange and emits on foregroundFlow.
 */
package app.nav.directions

import android.app.Activity
import android.app.Application
import android.os.Bundle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import org.threeten.bp.Instant
import timber.log.Timber

class ForegroundTracker(
  application: Application,
  private val externalScope: CoroutineScope,
) : Application.ActivityLifecycleCallbacks {
  override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
  }

  override fun onActivityStarted(activity: Activity) {
  }

  override fun onActivityResumed(activity: Activity) {
    paused = false

    // now is true only on a change from background; a resume while already in the foreground just
    // cancels the pending background job.
    val now = !resumed

    resumed = true

    backgroundJob?.cancel()

    if (now) {
      Timber.d("went foreground")

      lastChange = Instant.now()

      foregroundFlow.tryEmit(true)
    } else
      Timber.d("still foreground")
  }

  private var backgroundJob: Job? = null

  override fun onActivityPaused(activity: Activity) {
    paused = true

    backgroundJob?.cancel()

    // The previous job is cancelled first, so only the latest pause can move the app to the
    // background.
    backgroundJob =
      externalScope.launch {
        delay(500)

        // If still not resumed, go background.
        if (isInForeground && paused) {
          resumed = false

          Timber.d("went background")

          lastChange = Instant.now()

          foregroundFlow.tryEmit(false)
        } else Timber.d("still foreground")
      }
  }

  override fun onActivityStopped(activity: Activity) {
  }

  override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
  }

  override fun onActivityDestroyed(activity: Activity) {
  }

  /**
   * Current foreground status of the application.
   */
  private var resumed = false
  /**
   * The background timer reads this flag when it runs out; any resume in the meantime clears it.
   */
  private var paused = true
  private var lastChange = Instant.now()
  val isInBackground: Boolean
    get() =
      !resumed
  val isInForeground: Boolean
    get() =
      resumed

  /**
   * Emits whenever the app goes to the foreground or the background.
   */
  val foregroundFlow = MutableSharedFlow<Boolean>(1, 1)

  init {
    application.registerActivityLifecycleCallbacks(this)
  }

  companion object
}

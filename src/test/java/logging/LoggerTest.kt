/*
 * Checks that log calls made through Logger reach the CrashlyticsTree planted for the test. The
 * check covers which levels become crash-log lines and how errors are recorded.
 */
package logging

import android.app.Application
import com.google.firebase.crashlytics.FirebaseCrashlytics
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import timber.log.Timber

/** The app's log calls reach the planted trees: warnings and errors go to the crash log. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoggerTest {

    /**
     * Removes the planted trees so that later tests do not log into this test's crash log.
     */
    @After
    fun uproot() = Timber.uprootAll()

    @Test
    fun warningsAndErrorsReachTheCrashLog() {
        val crashlytics = FirebaseCrashlytics.getInstance()
        Logger.plant(CrashlyticsTree(crashlytics))
        val failure = IllegalStateException("upload failed")
        // The counts taken here let the checks ignore lines and exceptions that were already
        // recorded.
        val linesBefore = crashlytics.getLogs().size
        val exceptionsBefore = crashlytics.getRecordedExceptions().size

        Logger.debug("Stored user account: %s", "u1")
        Logger.warning("Airplane mode enabled.")
        Logger.appLogger.error(failure, "Request failed")

        val lines = crashlytics.getLogs().drop(linesBefore)
        // A debug line never reaches the crash log, while warning and error lines do.
        assertTrue(lines.none { it.contains("Stored user account") })
        assertTrue(lines.any { it.endsWith("Airplane mode enabled.") })
        assertTrue(lines.any { it.contains("Request failed") })
        // The error's throwable is recorded exactly once, as the same instance.
        assertEquals(listOf<Throwable>(failure), crashlytics.getRecordedExceptions().drop(exceptionsBefore))
    }
}

/*
 * Connects the Instabug SDK to the BugReportingHandler contract. identify stores the user in email
 * and userId, which initialize and sendBugReport also read, so an identity set before the SDK is
 * built is applied later. initialize builds the SDK with shake invocation, turns off crash and ANR
 * reporting and routes Timber logs into Instabug. sendBugReport builds the SDK on demand and then
 * opens the report screen; when a report is submitted, device settings and an exported log file
 * are attached to it.
 */
package app.auth

import android.app.Application
import android.content.Context
import android.net.Uri
import android.net.wifi.WifiManager
import android.util.Log
import androidx.core.content.ContextCompat
import com.instabug.bug.BugReporting
import com.instabug.crash.CrashReporting
import com.instabug.library.Feature
import com.instabug.library.Instabug
import com.instabug.library.invocation.InstabugInvocationEvent
import com.instabug.library.logging.InstabugLog
import com.instabug.library.model.Report
import com.mirodor.app.R
import com.mirodor.logviewer.LogManager
import dispatchers.DispatcherProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.settings.AppBuildFlags
import timber.log.Timber

/**
 * Reports bugs using Instabug. Also forwards Timber logs to Instabug.
 */
class InstabugBugReportingHandler(
    private val context: Context,
    private val application: Application,
    private val externalScope: CoroutineScope,
    private val dispatcherProvider: DispatcherProvider
) : BugReportingHandler {
    private var email: String? = null
    private var userId: String? = null

    /**
     * Keeps the identity even when the SDK is not built yet, so a later initialize or
     * sendBugReport can apply it.
     */
    override fun identify(userId: String, email: String) {
        this.email = email
        this.userId = userId
        if (Instabug.isBuilt()) {
            Instabug.identifyUser(userId, email)
        }
    }

    override fun initialize() {
        // Repeat calls stop here, which also keeps the Timber tree below from being planted a
        // second time.
        if (Instabug.isBuilt()) {
            return // Already initialized
        }

        Timber.d("Initializing Instabug")
        Instabug.Builder(
            application,
            context.getString(R.string.app_instabug_token)
        )
            .setInvocationEvents(InstabugInvocationEvent.SHAKE)
            .build()
        CrashReporting.setState(Feature.State.DISABLED)
        Instabug.setPrimaryColor(
            ContextCompat.getColor(
                context,
                R.color.colorPrimary
            )
        )
        CrashReporting.setAnrState(Feature.State.DISABLED)
        Instabug.clearAllUserAttributes()

        Timber.plant(InstabugLogTree())

        // Replays an identity recorded by an earlier identify. A missing email is sent as an empty
        // string, and nothing is sent when no user id was stored.
        userId?.let { userId ->
            Instabug.identifyUser(userId, email ?: "")
        }
    }

    override fun sendBugReport() {
        if (!Instabug.isBuilt()) {
            initialize()
        }

        // Runs on the I/O dispatcher of the external scope, so this call returns before the report
        // screen appears. The one-second delay holds the screen back by that long.
        externalScope.launch(dispatcherProvider.io()) {
            delay(1000)

            Instabug.resetTags()

            email?.let {
                Instabug.identifyUser(userId, it)
            }
            BugReporting.setOptions(8)

            Instabug.onReportSubmitHandler { bugReport: Report ->
                attachDeviceLogs(bugReport)
            }

            BugReporting.show(0)
        }
    }

    private fun attachDeviceLogs(bugReport: Report) {
        bugReport.logDebug("Airplane mode: ${AppBuildFlags.airplaneMode(context)}")
        val wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        bugReport.logDebug("Is Wifi scanning always available: ${wifiManager.isScanAlwaysAvailable}")
        bugReport.logDebug("Is Wifi On: ${wifiManager.isWifiEnabled}")
        bugReport.logDebug("Location battery saver mode: ${AppBuildFlags.locationBatterySaverMode(context)}")

        val logsUri = Uri.fromFile(LogManager.getInstance().exportToFile(context))
        bugReport.addFileAttachment(logsUri, "logs.txt")
    }

    private class InstabugLogTree : Timber.Tree() {
        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
            // Every message goes out as a debug entry prefixed by its tag, and a null tag prints
            // as "null". A throwable is forwarded only at ERROR or WARN priority and is dropped at
            // any other priority.
            InstabugLog.d("$tag $message")
            t?.let {
                when (priority) {
                    Log.ERROR -> InstabugLog.e(it.toString())
                    Log.WARN -> InstabugLog.w(it.toString())
                }
            }
        }
    }
}

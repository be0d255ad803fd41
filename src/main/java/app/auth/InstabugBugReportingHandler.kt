package app.auth

import android.app.Application
import android.content.Context
import android.net.Uri
import android.net.wifi.WifiManager
import android.util.Log
import androidx.core.content.ContextCompat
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
    /**
     * Kept so that identify() before initialize() still applies: initialize() passes a stored
     * userId, with an empty email when none was set.
     */
    private var email: String? = null
    private var userId: String? = null

    override fun identify(userId: String, email: String) {
        this.email = email
        this.userId = userId
        if (pk.d_2.t()) {
            pk.d_2.p(userId, email)
        }
    }

    override fun initialize() {
        if (pk.d_2.t()) {
            return // Already initialized
        }

        Timber.a("Initializing Instabug")
        pk.d_2.a_2(
            application,
            context.getString(R.string.app_instabug_token)
        )
            .o(zn.a_2.SHAKE)
            .j()
        ij.c_2.b(pk.a_2.a_3.DISABLED)
        pk.d_2.A(
            ContextCompat.getColor(
                context,
                R.color.colorPrimary
            )
        )
        ij.c_2.a(pk.a_2.a_3.DISABLED)
        pk.d_2.h()

        Timber.p(InstabugLogTree())

        userId?.let { userId ->
            pk.d_2.p(userId, email ?: "")
        }
    }

    override fun sendBugReport() {
        if (!pk.d_2.t()) {
            initialize()
        }

        // Runs on the IO dispatcher of the external scope, so the caller returns at once; every
        // step below waits one second first.
        externalScope.launch(dispatcherProvider.io()) {
            delay(1000)

            pk.d_2.x()

            // Only when an email is known; userId may still be null here.
            email?.let {
                pk.d_2.p(userId, it)
            }
            zg.b_2.a(8)

            pk.d_2.v { bugReport: ho.e_2 ->
                attachDeviceLogs(bugReport)
            }

            zg.b_2.b(0)
        }
    }

    private fun attachDeviceLogs(bugReport: ho.e_2) {
        bugReport.g("Airplane mode: ${AppBuildFlags.airplaneMode(context)}")
        val wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        bugReport.g("Is Wifi scanning always available: ${wifiManager.isScanAlwaysAvailable}")
        bugReport.g("Is Wifi On: ${wifiManager.isWifiEnabled}")
        bugReport.g("Location battery saver mode: ${AppBuildFlags.locationBatterySaverMode(context)}")

        // A new log export is made for every report and attached under the fixed name logs.txt.
        val logsUri = Uri.fromFile(LogManager.getInstance().export(context))
        bugReport.a(logsUri, "logs.txt")
    }

    private class InstabugLogTree : Timber.Tree() {
        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
            // Every message is forwarded with its tag in front; a null tag prints as "null".
            // Throwables are forwarded only at ERROR and WARN priority, others are dropped.
            do_.a_2.e("$tag $message")
            t?.let {
                when (priority) {
                    Log.ERROR -> do_.a_2.f(it.toString())
                    Log.WARN -> do_.a_2.m(it.toString())
                }
            }
        }
    }
}

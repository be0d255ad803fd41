package com.mirodor.app

import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import app.auth.NotificationHelper
import app.auth2.DeviceApi
import app.datasource.TrackingDevicesDataSource
import app.nav.directions.ForegroundTracker
import app.repository.TrackingDeviceRepository
import app.repository.UserAccountRepository
import app.settings.AppPreferences
import androidx.compose.ui.platform.ViewRootForTest
import androidx.preference.PreferenceManager
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.mirodor.app.backend.local.AppDatabase
import com.mirodor.app.backend.local.entities.TrackingDeviceEntity
import com.mirodor.app.backservices.ble.BleNightModeManager
import com.mirodor.app.backservices.ble.JioBluetoothManager
import com.mirodor.app.backservices.ble.scanner.BleScanner
import com.mirodor.app.backservices.ble.scanner.ScannedMirodor
import com.google.firebase.messaging.RemoteMessage
import com.mirodor.app.pushnotifications.JioFirebaseMessagingService
import com.squareup.moshi.Moshi
import devices.DeviceType
import devoptions.storage.RemoteAlertManager
import dispatchers.DispatcherProvider
import java.lang.reflect.Proxy
import java.time.Duration
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import model.AccountRole
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper

/** An interface whose calls the test doesn't look at: the given answers, else nothing. */
inline fun <reified T> quiet(vararg answers: Pair<String, Any?>): T {
    val byName = answers.toMap()
    return Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
        byName[method.name]
    } as T
}

/** Background work on the main looper, which the test drains or whose clock it moves. */
class MainOnly : DispatcherProvider() {
    override fun io(): CoroutineDispatcher = Dispatchers.Main
    override fun default(): CoroutineDispatcher = Dispatchers.Main
}

fun idle() = shadowOf(Looper.getMainLooper()).idle()

fun runFor(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

/**
 * Runs [block] with Robolectric's frames on the main looper's clock (a frame goes only as the clock moves), for
 * screens that ask for a new frame on every frame, so the looper never runs dry; then lets frames go as before.
 */
inline fun <T> withFramesOnTheClock(block: () -> T): T {
    val paused = ShadowChoreographer.isPaused()
    ShadowChoreographer.setPaused(true)
    try {
        return block()
    } finally {
        ShadowChoreographer.setPaused(paused)
    }
}

/** The app's messaging service, as Android starts it for a push. */
fun messagingService(): JioFirebaseMessagingService = Robolectric.buildService(JioFirebaseMessagingService::class.java).create().get()

/** Hands a push to the app's messaging service as Firebase Cloud Messaging delivers it: its data, key by value (a null value is left out). */
fun deliverPush(vararg data: Pair<String, String?>, to: JioFirebaseMessagingService = messagingService()) =
    to.onMessageReceived(RemoteMessage(Bundle().apply { for ((key, value) in data) if (value != null) putString(key, value) }))

/**
 * Waits for the Compose node on the current screen that takes clicks, matches and is [ready] (Robolectric runs no new
 * layout pass when a pager's pages change: each look asks for one).
 */
fun AppRun.composeNode(what: String, matches: (SemanticsNode) -> Boolean, ready: (SemanticsNode) -> Boolean = { true }): SemanticsNode {
    fun composeRoot(view: View): ViewRootForTest? {
        if (view is ViewRootForTest) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) composeRoot(view.getChildAt(i))?.let { return it }
        return null
    }
    fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }
    var found: SemanticsNode? = null
    waitUntil(what) {
        val root = composeRoot(fragment()!!.requireView())!!
        (root as View).requestLayout()
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        found = nodes(root.semanticsOwner.rootSemanticsNode).firstOrNull { SemanticsActions.OnClick in it.config && matches(it) }
        found?.let(ready) == true
    }
    return found!!
}

/** Waits for the Compose button with this label on the current screen and taps it. */
fun AppRun.tapComposeButton(label: String) {
    composeNode("the button $label", { node -> node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == label } == true })
        .config[SemanticsActions.OnClick].action!!.invoke()
    idle()
}

fun appPreferences(): AppPreferences {
    val app = RuntimeEnvironment.getApplication()
    return AppPreferences(app, Moshi.Builder().build(),
        app.getSharedPreferences("prefs", Context.MODE_PRIVATE), app.getSharedPreferences("follow_me", Context.MODE_PRIVATE))
}

/**
 * The rows a query finds in the app's own database file (what the app has stored), each as its
 * columns' text; empty while Room has not yet made its tables. Values go in as query arguments.
 */
fun storedRows(sql: String, vararg args: String): List<List<String?>> {
    val db = RuntimeEnvironment.getApplication().openOrCreateDatabase(AppDatabase.databaseName, 0, null)
    return try {
        db.rawQuery(sql, args).use { c -> List(c.count) { c.moveToNext(); List(c.columnCount) { c.getString(it) } } }
    } catch (notYetMade: android.database.sqlite.SQLiteException) {
        emptyList()
    } finally {
        db.close()
    }
}

/** The app's preferences, over the files the app's component gives them. */
fun storedPreferences(): AppPreferences {
    val app = RuntimeEnvironment.getApplication()
    return AppPreferences(app, Moshi.Builder().build(), PreferenceManager.getDefaultSharedPreferences(app),
        app.getSharedPreferences("follow_me", Context.MODE_PRIVATE))
}

/** The account's tracker "tracker-1", which the user administers. */
fun tracker1(type: DeviceType) = TrackingDeviceEntity().apply {
    deviceId = "tracker-1"
    deviceType = type
    accountRole = AccountRole.ADMIN
}

/** The mock tracker "tracker-1", registered, with its SIM card's [iccid]. */
fun mockTracker(iccid: String = "8901260123456789012") = tracker1(DeviceType.MOCK).apply {
    registered = true
    this.iccid = iccid
}

/** The device list as the repository holds it. */
fun devicesOf(vararg trackers: TrackingDeviceEntity) =
    Proxy.newProxyInstance(TrackingDeviceRepository::class.java.classLoader, arrayOf(TrackingDeviceRepository::class.java)) { _, method, args ->
        when (method.name) {
            "getDevices" -> trackers.toList()
            "observeDevices" -> flowOf(trackers.toList())
            "getDeviceById" -> trackers.firstOrNull { it.deviceId == args[0] }
            else -> null
        }
    } as TrackingDeviceRepository

/** Developer options all off. */
fun devOptionsOff() = quiet<RemoteAlertManager>("devOptionsFlow" to emptyFlow<Any>(), "bleConnectionBlockedFlow" to flowOf(false),
    "isBleFailureSimulated" to false, "isBleDisabled" to false)

/** The app's Bluetooth manager, built as the app's component builds it; the parts no test looks at answer nothing. */
fun bluetoothManager(source: TrackingDevicesDataSource, devices: TrackingDeviceRepository, users: UserAccountRepository,
                     prefs: AppPreferences, dispatchers: DispatcherProvider, api: DeviceApi, devOptions: RemoteAlertManager,
                     scope: CoroutineScope, foreground: ForegroundTracker = ForegroundTracker(RuntimeEnvironment.getApplication(), scope)
): JioBluetoothManager {
    val app = RuntimeEnvironment.getApplication()
    return JioBluetoothManager(app, source, devices, users, NotificationHelper(app), quiet(), prefs, quiet(),
        quiet(), quiet(), BleNightModeManager(prefs), quiet(), foreground, dispatchers, api,
        BleScanner(devices, foreground, app, devOptions, scope, users), devOptions, scope, quiet(), quiet())
}

/** The data source and Bluetooth manager of a signed-in user over [devices], with no backend behind them. */
class BluetoothParts(local: LocalRule, val devices: TrackingDeviceRepository, dispatchers: DispatcherProvider = DispatcherProvider()) {
    val users = quiet<UserAccountRepository>("isLoggedIn" to true)
    val api = quiet<DeviceApi>()
    val devOptions = devOptionsOff()
    val source = local.dataSource(users, devices, api, dispatchers)
    val prefs = appPreferences()
    val manager = bluetoothManager(source, devices, users, prefs, dispatchers, api, devOptions, local.scope)

    /** Bluetooth on, the mock tracker scanned, and ten seconds for the manager to connect it. */
    fun scanMockTracker() {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        val address = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55")
        manager.onMirodorScanned(ScannedMirodor("tracker-1", address, -50, false))
        runFor(10_000)
    }
}

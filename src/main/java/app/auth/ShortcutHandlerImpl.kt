/*
 * Rebuilds the app's dynamic launcher shortcuts from the device list in the repository. init
 * collects the repository's device flow on the IO dispatcher, and each non-empty emission calls
 * createShortcuts. Each rebuild runs as its own job that cancels and awaits the previous one
 * through rebuildJob. It then clears every dynamic shortcut, builds one per qualifying device with
 * an avatar or placeholder icon, and pushes them.
 */
package app.auth

import android.app.Application
import android.content.Intent
import android.content.pm.ShortcutManager
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat
import dispatchers.DispatcherProvider
import app.repository.TrackingDeviceRepository
import com.bumptech.glide.Glide
import com.mirodor.app.backend.local.entities.TrackingDeviceEntity
import devices.DeviceType
import com.mirodor.app.ui.JioMainActivity
import com.mirodor.util.ImageLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

/**
 * Keeps the launcher's dynamic shortcuts in step with the tracked devices, one shortcut per
 * registered device of type MIRODOR.
 */
class ShortcutHandlerImpl(
    private val trackingDeviceRepository: TrackingDeviceRepository,
    private val application: Application,
    private val dispatcherProvider: DispatcherProvider,
    private val externalScope: CoroutineScope,
) : ShortcutHandler {
    /**
     * Holds the most recent rebuild so that the next createShortcuts call can cancel it before
     * starting its own.
     */
    private var rebuildJob: Job? = null

    override fun init() {
        externalScope.launch(dispatcherProvider.io) {
            trackingDeviceRepository.observeDevices().collect { trackingDevices ->
                if (trackingDevices.isNotEmpty()) {
                    createShortcuts(trackingDevices)
                }
            }

        }
    }

    override fun removeAllShortcuts() {
        val shortcutManager = application.getSystemService(ShortcutManager::class.java)
        // getSystemService may return null, and in that case nothing is removed.
        shortcutManager?.removeAllDynamicShortcuts()
    }

    fun createShortcuts(list: List<TrackingDeviceEntity>) {
        val previousJob = rebuildJob
        rebuildJob = externalScope.launch(dispatcherProvider.io) {
            // Awaiting the cancelled job means its pushes cannot interleave with this rebuild's
            // clear and push.
            previousJob?.cancelAndJoin()
            ShortcutManagerCompat.removeAllDynamicShortcuts(application)
            val shortcutList = ArrayList<ShortcutInfoCompat>()
            list.filter { device -> device.registered && device.deviceType == DeviceType.MIRODOR }
                .forEach { device ->
                    val shortcutIntent = Intent(application, JioMainActivity::class.java)
                    shortcutIntent.action = Intent.ACTION_VIEW
                    shortcutIntent.putExtra("com.mirodor.app.EXTRA_DEVICE_ID", device.deviceId)
                    // Glide's get() blocks this IO thread until the avatar loads. Any failure, or
                    // an empty URL path that errors, leaves the icon null.
                    val icon = try {
                        when {
                            !device.avatarUrl.isNullOrEmpty() -> {
                                val bitmap = Glide.with(application)
                                    .asBitmap()
                                    .circleCrop()
                                    .load(device.avatarUrl)
                                    .submit()
                                    .get()
                                bitmap
                            }
                            else -> ImageLoader.INSTANCE.toBitmap(
                                ImageLoader.INSTANCE.createPlaceholder(
                                    device.deviceName ?: "J", 128, 128
                                )
                            )
                        }
                    } catch (exception: Exception) {
                        null
                    }

                    // The shortcut id is the deviceId, so pushing a shortcut with the same id
                    // replaces the earlier one rather than adding a duplicate.
                    val shortCutBuilder = ShortcutInfoCompat.Builder(
                        application, device.deviceId
                    ).setShortLabel(device.deviceName ?: device.deviceId)
                        .setLongLabel(device.deviceName ?: device.deviceId)
                        .setIntent(shortcutIntent)
                    if (icon != null)
                        shortCutBuilder.setIcon(IconCompat.createWithBitmap(icon))
                    shortcutList.add(shortCutBuilder.build())
                }
            // Icon loading is blocking, not suspending, so cancellation by a newer rebuild is only
            // noticed here. The check stops a stale list from being pushed over the new one.
            ensureActive()
            shortcutList.forEach { shortcut ->
                ShortcutManagerCompat.pushDynamicShortcut(application, shortcut)
            }
        }
    }
}

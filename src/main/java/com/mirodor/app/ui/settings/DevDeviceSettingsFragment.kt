/*
 * Shows a developer settings screen for one tracking device and acts on it over the backend,
 * Bluetooth and local storage. onViewCreated reads the device from the repository, restores
 * per-device switch states, loads the tracking interval and wires every control to a handler.
 * Handlers either write preferences or storage, call the backend and then refresh the device
 * lists, or talk to the connected Bluetooth device. deviceId must be set from the navigation
 * arguments before any handler runs, and admin-only controls depend on the notAdmin flag set at
 * the same point.
 */
package com.mirodor.app.ui.settings

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.annotation.Keep
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.messaging.RemoteMessage
import com.mirodor.app.R
import com.mirodor.app.backend.local.entities.TrackingDeviceEntity
import com.mirodor.app.backend.servermodels.DeleteMirodorRequest
import com.mirodor.app.backend.servermodels.DeviceUserConfigurationMessage
import com.mirodor.app.backend.servermodels.HwRevision
import com.mirodor.app.backservices.ble.JioBluetoothManager
import com.mirodor.app.backservices.ble.scanner.BluetoothWorker
import com.mirodor.app.backservices.ble.scanner.ScanController
import app.binding.DeviceSettingsBinding as FragmentDevDeviceSettingsBinding
import com.mirodor.app.pushnotifications.DisplayPushNotificationData
import com.mirodor.app.pushnotifications.Notification
import com.mirodor.app.pushnotifications.PushNotification
import com.mirodor.app.pushnotifications.PushNotificationData
import com.mirodor.app.utils.viewBinding
import com.squareup.moshi.Moshi
import dagger.hilt.android.AndroidEntryPoint
import model.AccountRole
import app.auth2.DeviceApi
import device.command.ConsoleChallengeResponse
import device.command.ConsoleEnabled
import app.datasource.TrackingDevicesDataSource
import devoptions.storage.RemoteAlertManager
import dispatchers.DispatcherProvider
import util.hide
import util.show
import app.location.LocationManager2
import network.ApiResult
import app.auth.NotificationHelper
import app.messaging.JioPushNotificationHandler
import app.repository.TrackingDeviceRepository
import app.repository.TrustedPlaceRepository
import app.repository.UserSettingsRepository
import javax.inject.Inject
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import timber.log.Timber

@AndroidEntryPoint
class DevDeviceSettingsFragment : DevDeviceSettingsFragmentBase(R.layout.fragment_dev_device_settings) {

    /**
     * Valid only while the view exists, so it is touched from view callbacks and from coroutines
     * tied to lifecycleScope.
     */
    private val binding by viewBinding(FragmentDevDeviceSettingsBinding::bind)
    private val args: DevDeviceSettingsFragmentArgs by navArgs()
    /**
     * Assigned in onViewCreated from the navigation arguments; every handler that reads it relies
     * on that having run first.
     */
    private lateinit var deviceId: String
    /**
     * Set to true when the device is missing or its role is not ADMIN, and never set back to
     * false; it hides the device info, the unpair button and the tracking-active container.
     */
    private var notAdmin: Boolean = false

    @Inject
    lateinit var jioBluetoothManager: JioBluetoothManager

    @Inject
    lateinit var trackingDeviceRepository: TrackingDeviceRepository

    @Inject
    lateinit var trackingDevicesDataSource: TrackingDevicesDataSource

    @Inject
    lateinit var userNotifHandler: NotificationHelper

    @Inject
    lateinit var trustedPlaceRepository: TrustedPlaceRepository

    @Inject
    lateinit var userSettingRepository: UserSettingsRepository

    @Inject
    lateinit var deviceApi: DeviceApi

    @Inject
    lateinit var dispatcherProvider: DispatcherProvider

    /**
     * Used for the delete request in deleteMirodorDevice.
     */
    @Inject
    lateinit var jioApiService: DeviceApi

    @Inject
    lateinit var locationManager: LocationManager2

    /**
     * Keeps the makeDarwin, mock ring and mock light flags per device id.
     */
    @Inject
    lateinit var developerOptionsStorage: RemoteAlertManager

    @Inject
    lateinit var bleScanner: ScanController

    @Inject
    lateinit var pushNotificationHandler: JioPushNotificationHandler

    @Inject
    lateinit var moshi: Moshi

    /**
     * intervalInSeconds of -1 means tracking is off; displayInterval is both the label and the key
     * used to map a selection back to seconds.
     */
    @Keep
    data class TrackingIntervalModel constructor(val intervalInSeconds: Int, val displayInterval: String)

    /**
     * Order sets the order of the dialog rows, and labels must stay unique because lookups match
     * on displayInterval in both directions.
     */
    private val trackingIntervals = listOf(
        TrackingIntervalModel(-1, "Disabled"),
        TrackingIntervalModel(30, "30 seconds"),
        TrackingIntervalModel(60, "1 minute"),
        TrackingIntervalModel(90, "1.5 minutes"),
        TrackingIntervalModel(120, "2 minutes"),
        TrackingIntervalModel(180, "3 minutes"),
        TrackingIntervalModel(240, "4 minutes"),
        TrackingIntervalModel(300, "5 minutes"),
        TrackingIntervalModel(1800, "30 minutes"),
        TrackingIntervalModel(3600, "1 hour"),
        TrackingIntervalModel(21600, "6 hours"),
        TrackingIntervalModel(43200, "12 hours"),
        TrackingIntervalModel(86400, "1 day")
    )

    /**
     * Every control is wired only when the device exists in the repository; with a null device
     * only the name field is set, to null.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        deviceId = args.deviceId

        val trackingDevice = trackingDeviceRepository.getDeviceById(deviceId)
        binding.name.setText(trackingDevice?.deviceName)

        /**
         * A missing device also counts as not admin, since a null role is not ADMIN.
         */
        if (trackingDevice?.accountRole != AccountRole.ADMIN) notAdmin = true

        trackingDevice?.let { device ->
            val isMuted =
                isBluetoothDisabled(requireContext(), device.deviceId)
            // The switch starts from the stored preference, defaulting to false for a device that
            // has never been toggled.
            binding.disableBle.isChecked = isMuted

            // The preference is written before the disconnect, so the stored state already matches
            // the switch when handleBluetoothDisable runs.
            binding.disableBle.setOnClickListener {
                setBluetoothDisabledPref(
                    binding.disableBle.isChecked,
                    requireContext(),
                    device.deviceId
                )
                handleBluetoothDisable(device)
            }
            // makeDarwin is always hidden here, yet its listeners and stored state are still
            // applied below.
            binding.makeDarwin.visibility = View.GONE

            binding.mockRing.setOnCheckedChangeListener { _, isChecked ->
                developerOptionsStorage.setMockRing(isChecked, device.deviceId)
            }
            binding.mockLight.setOnCheckedChangeListener { _, isChecked ->
                developerOptionsStorage.setMockLight(isChecked, device.deviceId)
            }
            // Registered before the stored states are applied, so restoring makeDarwin fires this
            // listener and the mock switches' visibility follows the stored value.
            binding.makeDarwin.setOnCheckedChangeListener { _, isChecked ->
                binding.mockRing.visibility = if (!isChecked) View.GONE else View.VISIBLE
                binding.mockLight.visibility = if (isChecked) View.VISIBLE else View.GONE
                if (!isChecked) {
                    binding.mockRing.isChecked = false
                    binding.mockLight.isChecked = false
                }
            }

            // When the stored value is false, this assignment fires the listener above, which
            // hides and unchecks both mock switches.
            binding.makeDarwin.isChecked = developerOptionsStorage.isMakeDarwin(device.deviceId)
            binding.mockRing.isChecked = developerOptionsStorage.isMockRing(device.deviceId)
            binding.mockLight.isChecked = developerOptionsStorage.isMockLight(device.deviceId)

            // Persisting happens on click rather than on check change, so the programmatic restore
            // above does not write makeDarwin back to storage.
            binding.makeDarwin.setOnClickListener {
                developerOptionsStorage.setMakeDarwin(binding.makeDarwin.isChecked, device.deviceId)
            }

            // The configuration list is read on the io dispatcher and the label is set on the main
            // dispatcher, since the binding must be touched on the UI thread.
            lifecycleScope.launchWhenStarted {
                withContext(dispatcherProvider.io) {
                    val configurationList = userSettingRepository.getConfigsForDevice(deviceId)

                    withContext(dispatcherProvider.main) {
                        // An interval is shown only when the first config is not -1. No configs at
                        // all also reads as "Disabled".
                        if (configurationList.isEmpty() || configurationList[0].trackingInterval == -1) {
                            binding.trackingIntervalEditText.setText("Disabled")
                        } else {
                            // Example: a first config of 90 seconds shows "1.5 minutes", while 45
                            // is not in the table and shows "Custom interval set: 45".
                            binding.trackingIntervalEditText.setText(
                                trackingIntervals.find { it.intervalInSeconds == configurationList[0].trackingInterval }?.displayInterval
                                    ?: "Custom interval set: ${configurationList[0].trackingInterval}")
                        }
                    }
                }
            }
            // Called right after the coroutine is launched, so it does not wait for the label
            // above to be filled in.
            userSettingRepository.updateDeviceConfiguration(device.deviceId)

            // Consuming ACTION_DOWN opens the dialog instead of giving the field normal text-entry
            // handling; other actions are left to the view.
            binding.trackingIntervalEditText.setOnTouchListener { view, event ->
                if (event.action == MotionEvent.ACTION_DOWN) {
                    showTrackingIntervalDialog()
                    true
                } else false
            }
            binding.fakePushTextView.setOnClickListener {
                sendNotificationForTrustedPlace()
            }

            binding.unpair.setOnClickListener {
                trackingDevice?.let {
                    handleUnpair(it)
                }
            }

            binding.enableConsoleTextView.setOnClickListener { handleEnableConsole() }

            // The console option is offered only for HAWKING and DARWIN hardware revisions.
            binding.enableConsoleTextView.visibility =
                if (trackingDevice?.hwRevision == HwRevision.HAWKING || trackingDevice?.hwRevision == HwRevision.DARWIN)
                    View.VISIBLE else View.GONE

            // Device info needs admin rights; a null result from buildDeviceInfo leaves the
            // existing text unchanged.
            if (!notAdmin) {
                buildDeviceInfo(device.deviceId)?.let {
                    binding.deviceInfo.text = it
                }
            }

            binding.toolbar.setNavigationOnClickListener {
                findNavController().navigateUp()
            }

            // Copies the full device id as plain text with the label "Device Id".
            binding.copyDeviceId.setOnClickListener {
                val clipboard =
                    requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("Device Id", deviceId)
                clipboard.setPrimaryClip(clip)
                Toast.makeText(requireContext(), "Copied to clipboard.", Toast.LENGTH_SHORT).show()
            }

            // These controls are shown only for admins; nothing here hides them for other roles.
            if (!notAdmin) {
                binding.unpair.show()
                binding.trackingActiveContainer.show()
            }
        }
    }

    /**
     * Builds a single-choice dialog over the interval labels; choosing a row saves it at once, and
     * the OK button only closes the dialog.
     */
    private fun showTrackingIntervalDialog() {
        val intervals: List<String> = trackingIntervals.map {
            it.displayInterval
        }.toList()

        val adapter = ArrayAdapter<String>(requireActivity(), R.layout.item_dialog_radio_line, intervals)
        val builder: MaterialAlertDialogBuilder? = activity?.let { MaterialAlertDialogBuilder(it) }

        // Matches on the current label, so a "Custom interval set: …" text gives -1 and no row
        // starts checked.
        val selectedIntervalIndex = trackingIntervals.indexOfFirst { it.displayInterval == binding.trackingIntervalEditText.text.toString() }

        builder?.setTitle("Tracking Interval")
            ?.setPositiveButton(getString(R.string.ok_message)) { dialog, _ ->
                dialog.dismiss()
            }
            ?.setSingleChoiceItems(adapter, selectedIntervalIndex) { dialog, which ->
                val selectedItem = adapter.getItem(which)
                // The label changes before the server call, so on failure the field still shows
                // the chosen value.
                binding.trackingIntervalEditText.setText(selectedItem ?: "Disabled")
                binding.progressBar.show()
                // Maps the label back to seconds; a label with no match gives null and skips the
                // update, but the progress bar shown above stays visible.
                val selectedInterval = trackingIntervals.firstOrNull { it.displayInterval == selectedItem }?.intervalInSeconds
                selectedInterval?.let { interval ->
                    lifecycleScope.launch(dispatcherProvider.io) {
                        // Sending -1 turns trackingActiveEnabled off; any other interval turns it
                        // on, for example 300 gives an interval of 300 with tracking active.
                        val result = userSettingRepository.updateDeviceConfig(
                            deviceId,
                            DeviceUserConfigurationMessage(
                                trackingInterval = interval,
                                trackingActiveEnabled = !(interval == -1),
                                null,
                                null,
                                null
                            )
                        )

                        // Success needs no UI change because the label was already set; any other
                        // result is logged and shown as a toast.
                        withContext(dispatcherProvider.main) {
                            when (result) {
                                is ApiResult.Success -> {
                                }
                                else -> {
                                    Timber.e(result.toString())
                                    Toast.makeText(requireContext(), "Error setting tracking interval", Toast.LENGTH_LONG).show()
                                }
                            }
                            // Hidden after both outcomes, so the bar is cleared whether the save
                            // worked or not.
                            binding.progressBar.hide()
                        }
                    }
                }

                // Dismissed right away, without waiting for the coroutine to finish.
                dialog?.dismiss()
            }
            ?.show()
    }

    /**
     * Follow-me is deactivated before the confirmation dialog, so it happens even if the user then
     * picks No.
     */
    private fun handleUnpair(trackingDevice: TrackingDeviceEntity) {
        disconnectFollowMe(trackingDevice)
        showUnpairDialog(trackingDevice)
    }

    /**
     * Not cancelable, so only Yes (delete) or No closes it.
     */
    private fun showUnpairDialog(device: TrackingDeviceEntity) {
        val deviceName: String = requireActivity().getString(R.string.alert_unpairing, device.deviceName)
        val deviceUnpairMessage: String = requireActivity().getString(R.string.unpair_mirodor_confirmation_msg)
        activity.let {
            MaterialAlertDialogBuilder(requireActivity())
                .setTitle(deviceName)
                .setMessage(deviceUnpairMessage)
                .setCancelable(false)
                .setPositiveButton(requireActivity().getString(R.string.yes_message)) { _, _ -> // Delete the device
                    deleteMirodorDevice(device.deviceId)
                }
                .setNegativeButton(requireActivity().getString(R.string.no_message), null)
                .show()
        }
    }

    /**
     * Shows progress, sends the delete request on the io dispatcher, then updates state on the
     * main dispatcher according to the result.
     */
    private fun deleteMirodorDevice(deviceId: String) {
        Timber.d("Deleting MiroDor Device [deviceId=$deviceId]")
        showProgressBar()
        activity.let {
            lifecycleScope.launch(dispatcherProvider.io) {
                val deleteMirodorResult =
                    jioApiService.deleteMirodor(DeleteMirodorRequest(deviceId))
                withContext(dispatcherProvider.main) {
                    when (deleteMirodorResult) {
                        is ApiResult.Success -> {
                            // Looks up the live Bluetooth connection only after the server has
                            // confirmed the delete.
                            val bluetoothDevice = jioBluetoothManager.getConnectedDevice(deviceId)
                            // Clears the bluetooth-disabled flag for the removed device so a stale
                            // value does not remain under its key.
                            setBluetoothDisabledPref(false, requireContext(), deviceId)
                            // With no live connection, only the local and data-source device lists
                            // are refreshed.
                            if (bluetoothDevice == null || !bluetoothDevice.isConnected) {
                                trackingDeviceRepository.refreshDevices()
                                trackingDevicesDataSource.fetchDevices(TrackingDevicesDataSource.RequestType.List, null)
                            } else {
                                bluetoothDevice.sendDeviceUnregistered()
                                trackingDeviceRepository.refreshDevices()
                                trackingDevicesDataSource.fetchDevices(TrackingDevicesDataSource.RequestType.List, null)
                                // A connected device is told it is unregistered and the lists are
                                // refreshed; then the Bluetooth worker is queued, the code waits 3
                                // seconds, requests a location update and finally drops the
                                // connection.
                                BluetoothWorker.enqueueImmediate(requireContext())
                                delay(3000L)
                                locationManager.requestLocationUpdate(false, false)
                                bluetoothDevice.disconnect(true)
                            }
                            hideProgressBar()
                            findNavController().navigateUp()
                        }
                        else -> {
                            // On failure the lists are still refreshed and a message is shown, and
                            // the screen stays open.
                            trackingDeviceRepository.refreshDevices()
                            trackingDevicesDataSource.fetchDevices(TrackingDevicesDataSource.RequestType.List, null)
                            userNotifHandler.showMessage(
                                getString(R.string.delete_mirodor_error_msg)
                            )
                            hideProgressBar()
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds a fake safe_zone_enter push for this device, named "No name" when the device is
     * missing, and feeds it to the normal push handler.
     */
    private fun sendNotificationForTrustedPlace() {
        val displayPushNotificationData = DisplayPushNotificationData(
            deviceId = deviceId,
            type = "safe_zone_enter",
            mirodorDeviceId = deviceId
        )
        val name = trackingDeviceRepository.getDeviceById(deviceId)?.deviceName ?: "No name"
        val notification = Notification(
            body = "$name has arrived at trusted place",
            title = "Trusted Place"
        )
        val pushNotificationData = PushNotificationData(
            deviceId = deviceId
        )
        val pushNotification = PushNotification(
            displayPushNotificationData = displayPushNotificationData,
            pushNotificationData = pushNotificationData,
            notification = notification
        )
        val bundle = pushNotification.toBundle()
        // Wrapping the bundle in a RemoteMessage sends the fake push down the same handling path
        // as a received one.
        pushNotificationHandler.handleRemoteMessage(RemoteMessage(bundle))
    }

    private fun showProgressBar() {
        binding.progressBar.visibility = View.VISIBLE
    }

    private fun hideProgressBar() {
        binding.progressBar.visibility = View.GONE
    }

    /**
     * Each part that is not null is serialized to JSON with Moshi and stored under its own key; a
     * null part is left out of the bundle.
     */
    private fun PushNotification.toBundle(): Bundle {
        return Bundle().apply {
            displayPushNotificationData?.let { data ->
                moshi.adapter(DisplayPushNotificationData::class.java)
                    .toJson(data)
                    .let { jsonString ->
                        putString("display_push_notif_data", jsonString)
                    }
            }

            pushNotificationData?.let { data ->
                moshi.adapter(PushNotificationData::class.java)
                    .toJson(data)
                    .let { jsonString ->
                        putString("push_notif_data", jsonString)
                    }
            }

            notification?.let { notificationData ->
                moshi.adapter(Notification::class.java)
                    .toJson(notificationData)
                    .let { jsonString ->
                        putString("notification", jsonString)
                    }

                // Firebase messaging settings
                putString("gcm.n.e", "1")
                // These gcm.n keys are where RemoteMessage reads notification fields, so the
                // handler sees the title, body, sound and tag as a notification payload.
                putString("gcm.n.title", notificationData.title)
                putString("gcm.n.body", notificationData.body)
                putString("gcm.n.sound", notificationData.sound)
                putString("gcm.n.tag", notificationData.tag)
            }
        }
    }

    /**
     * Returns null unless location data with extraDeviceInfo exists; otherwise builds a multi-line
     * text of id, firmware, cloud state, stationary state and Wi-Fi.
     */
    private fun buildDeviceInfo(deviceId: String): String? {

        val ldata = trackingDevicesDataSource.getLocationData(deviceId)
        val entity = trackingDeviceRepository.getDeviceById(deviceId)

        if (ldata != null && ldata.extraDeviceInfo != null) {
            val extra = ldata.extraDeviceInfo

            val builder = StringBuilder()

            builder.append("ID: ").append(deviceId).append("\n")
            // The Lfid line appears only for HAWKING hardware, with an empty value when lfid is
            // null.
            if (entity?.hwRevision == HwRevision.HAWKING)
                builder.append("Lfid: ").append(entity.lfid ?: "").append("\n")

            builder.append("\n")
            // extra was null-checked in the condition above, so the assertion holds here.
            builder.append("Firmware version: ").append(extra!!.fwApp).append("\n")

            builder.append("\n")
            builder.append("Connected to Cloud: ").append(if (extra.mqttConnected == true) "YES" else "NO").append("").append("\n")
            // The cloud connection time is formatted as a medium date-time with Joda-Time.
            builder.append(" - since: ").append(org.joda.time.DateTime(extra.mqttConnectedChangedTime).toString(org.joda.time.format.DateTimeFormat.mediumDateTime())).append("\n")

            builder.append("\n")
            builder.append("Stationary: ").append(if (extra.stationary == true) "YES" else "NO").append("").append("\n")
            // The "since" line is written only for a positive stationary change time, so 0 or null
            // leaves it out.
            if (extra.stationaryChangedTime != null && extra.stationaryChangedTime!! > 0) {
                builder.append(" - since: ").append(
                    org.joda.time.DateTime(extra.stationaryChangedTime!!)
                        .toString(org.joda.time.format.DateTimeFormat.mediumDateTime())
                ).append("\n")
            }
            // "allowed till" is shown only while the device is stationary.
            if (extra.stationary == true) {
                builder.append(" - allowed till: ")
                    .append(
                        org.joda.time.DateTime(extra.stationaryAllowedTill)
                            .toString(org.joda.time.format.DateTimeFormat.mediumDateTime())
                    ).append("\n")
            }

            // A missing SSID prints "N/A".
            builder.append("\n").append("Connected Wifi: ").append(ldata.connectedApSSID ?: "N/A").append("").append("\n")

            return builder.toString()
        }

        return null
    }

    /**
     * Stores the flag under the key bluetooth_disabled_ plus the device id in the dev_options
     * preferences; for device abc the key is bluetooth_disabled_abc, the same key
     * isBluetoothDisabled reads.
     */
    private fun setBluetoothDisabledPref(
        bluetoothDisabled: Boolean,
        context: Context,
        deviceId: String
    ) {
        val sharedPrefs =
            context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()
        var bluetoothDisabledKey = BLUETOOTH_DISABLED_KEY
        bluetoothDisabledKey += "_$deviceId"
        sharedPrefs.putBoolean(bluetoothDisabledKey, bluetoothDisabled)
        // apply writes asynchronously, and later reads in this process already see the new value.
        sharedPrefs.apply()
    }

    /**
     * Deactivates follow-me only when a connection exists, but refreshes the dashboard devices in
     * every case.
     */
    private fun disconnectFollowMe(trackingDevice: TrackingDeviceEntity) {
        jioBluetoothManager.getConnectedDevice(trackingDevice.deviceId)?.deactivateFollowMe()
        jioBluetoothManager.refreshDashboardDevices()
    }

    /**
     * Stops the scanner as a whole, not just for this device, and disconnects the device if it is
     * connected.
     */
    private fun handleBluetoothDisable(trackingDevice: TrackingDeviceEntity) {
        val jioBluetoothDevice =
            jioBluetoothManager.getConnectedDevice(trackingDevice.deviceId)
        bleScanner.stopScan()
        jioBluetoothDevice?.disconnect(true)
    }

    /**
     * Runs a challenge exchange with the connected device: a first request with no challenge, a
     * reply to each challenge the device sends, and a final enabled status.
     */
    private fun handleEnableConsole() {
        val jioBluetoothDevice = jioBluetoothManager.getConnectedDevice(deviceId)
        if (jioBluetoothDevice != null && jioBluetoothDevice.isConnected) {
            // The collector is launched before the first request is sent below, so the device's
            // replies go to a listener that is already set up.
            lifecycleScope.launch(dispatcherProvider.main) {
                try {
                    // The 15-second limit covers the whole exchange, challenges and final status
                    // included.
                    withTimeout(15000L) {
                        jioBluetoothDevice.consoleStatusFlow().collect {
                            when (it) {
                                is ConsoleEnabled -> {
                                    Timber.d("Console enable status: ${it.isEnabled}")
                                    Toast.makeText(
                                        requireContext(),
                                        if (it.isEnabled) "Enabled console! Mirodor is rebooting."
                                        else "Console enable failed!!!", Toast.LENGTH_LONG
                                    ).show()
                                    hideProgressBar()
                                    // Stop collecting once the final status has arrived
                                    cancel()
                                }
                                is ConsoleChallengeResponse -> {
                                    Timber.d("Responding Enable console with challenge: ${it.request}")
                                    // Answers the device's challenge by sending its request value
                                    // back through the same enable call.
                                    jioBluetoothDevice.sendConsoleEnable(it.request)
                                }
                                else -> {}
                            }
                        }
                    }
                } catch (e: TimeoutCancellationException) {
                    // On timeout the progress bar is hidden and the user is told that no challenge
                    // or final status arrived.
                    hideProgressBar()
                    Timber.e(e.toString())
                    Timber.e("Timed out for console enable request")
                    Toast.makeText(requireContext(), "Error or timed out waiting for challenge request", Toast.LENGTH_LONG).show()
                }
            }
            // The first enable request carries no challenge; the device's ConsoleChallengeResponse
            // drives the next step above.
            jioBluetoothDevice.sendConsoleEnable(null)
            Timber.d("Requesting Enable console.")
            showProgressBar()
        } else {
            Toast.makeText(requireContext(), "Need to be connected over bluetooth to enable console", Toast.LENGTH_LONG).show()
        }
    }

    /**
     * PREFS_NAME and BLUETOOTH_DISABLED_KEY are shared by the writer in this fragment and the
     * static reader below.
     */
    companion object {
        private const val PREFS_NAME = "dev_options"
        private const val BLUETOOTH_DISABLED_KEY = "bluetooth_disabled"

        /**
         * Callable without a fragment instance; it returns false when no value was ever stored for
         * the device.
         */
        fun isBluetoothDisabled(context: Context, deviceId: String): Boolean {
            return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                .getBoolean(BLUETOOTH_DISABLED_KEY + "_" + deviceId, false)
        }
    }
}

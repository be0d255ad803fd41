/*
 * Walks the user through a fixed chain of permission and settings checks and shows one prompt at a
 * time until every check passes. The chain is notification, Bluetooth scan, fine location,
 * background location, location services, then Wi‑Fi scanning. checkPermissionsAndAdvance is the
 * single decision point: it runs on every resume, after each permission result and on skip, finds
 * the first unmet requirement, renders its prompt and records it in currentStep. Button handlers
 * branch on currentStep to request the permission or open a system settings page. The outcome goes
 * back to the previous back stack entry as a boolean under "permission_result_key", and true is
 * written only when every check passes.
 */
package com.mirodor.app.ui.permissions

import analytics.AnalyticsHandler
import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.Html
import android.text.SpannableStringBuilder
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.mirodor.app.R
import com.mirodor.app.backservices.ble.scanner.BluetoothWorker
import dagger.hilt.android.AndroidEntryPoint
import app.binding.LocationPermissionBinding
import javax.inject.Inject
import logging.Logger
import app.auth.NotificationHelper
import spans.BulletSpan2
import state.PermissionScreenState
import app.settings.AppPreferences
import com.mirodor.util.BluetoothPermissions
import com.mirodor.util.LocationUtils
import util.gone
import util.hide
import util.show

@AndroidEntryPoint
class LocationPermissionFragment : HiltInjectableFragment() {

  /**
   * Which prompt is currently on screen. Click handlers read it to decide what a tap does, and
   * LocationPermissionSetup is handled exactly like LocationPermission.
   */
  private enum class PermissionStep {
    LocationPermission,
    LocationServices,
    WifiScanning,
    LocationPermissionSetup,
    BluetoothScanPermission,
    NotificationPermission
  }

  companion object

  private var _binding: LocationPermissionBinding? = null
  /**
   * Valid only between onCreateView and onDestroyView; reading it outside that window throws
   * because of the non-null assertion.
   */
  private val binding get() = _binding!!

  /**
   * Navigation arguments; only isSetup is read here. It marks the setup flow, which hides the
   * dismiss button and never asks for background location.
   */
  private val viewModel: LocationPermissionFragmentArgs by navArgs()

  @Inject lateinit var sharedPrefsStorage: AppPreferences

  @Inject lateinit var analyticsHandler: AnalyticsHandler

  /**
   * The three permission request codes are matched in onRequestPermissionsResult to pick how each
   * result is handled.
   */
  private val locationRequestCode = 2
  private val bluetoothRequestCode = 3
  private val notificationRequestCode = 4
  private val wifiScanRequestCode = 1250
  /**
   * Once set by the skip button, the notification check is bypassed for the rest of this instance,
   * so the flow moves on to Bluetooth even while notifications stay denied. It is held only in
   * memory.
   */
  private var skipPressed = false
  private var currentStep: PermissionStep = PermissionStep.LocationPermission

  /**
   * Checks run in a fixed order and the first failing one shows its prompt and returns, so only
   * one step is ever shown. Reordering these blocks changes which prompt the user sees first.
   */
  private fun checkPermissionsAndAdvance() {
    if (!BluetoothPermissions.INSTANCE.hasNotificationPermission(requireContext()) && !skipPressed) {
      // show notif dialog
      showNotificationPrompt()
      return
    }
    if (!BluetoothPermissions.INSTANCE.hasBleScanPermission(requireContext())) {
      showBluetoothPrompt()
      return
    }

    if (!BluetoothPermissions.INSTANCE.hasFineLocationPermission(requireContext())) {
      if (viewModel.isSetup) {
        // During setup, always prompt when location isn't granted
        showLocationSetupPrompt()
        return
      }
      // A stored time of 0 means onStop has never recorded the first launch, so the plain prompt
      // is shown. Otherwise the twelve-hour window decides between the plain prompt and the
      // warning.
      if (sharedPrefsStorage.getLocationPermissionFirstLaunchTime() ==
        0L) { // We've never displayed the location permissions dialog
        showLocationPrompt()
        return
      }
      promptAfterRecheckWindow()
      return
    }

    // Check if we need to prompt for background location permission
    if (!BluetoothPermissions.INSTANCE.hasBackgroundLocationPermission(requireContext())) {
      // In setup, a missing background permission reports false and closes the screen. Outside
      // setup it reuses the recheck-window prompts, whose button runs the location branch of
      // onCheckButtonClicked.
      if (
        viewModel.isSetup
      ) { // Don't show the background location permission dialog in the setup flow
        // just set the result
        findNavController()
          .previousBackStackEntry
          ?.savedStateHandle
          ?.set("permission_result_key", false)
        // completeFlow only pops, so the false written just above is the result the caller
        // receives.
        completeFlow()
      } else promptAfterRecheckWindow()
      return
    }

    // Check if location services are enabled
    if (!LocationUtils.isLocationEnabled(requireContext())) {
      // Reached only after all runtime permissions are granted; the two remaining checks cover
      // device settings rather than permissions.
      showLocationServicesPrompt()
      return
    }
    // Check if wifi scanning is available
    if (!LocationUtils.isWifiAvailable(requireActivity().application)) {
      showWifiPrompt()
      return
    }
    finishWithGranted()
  }

  /**
   * Runs only when every check in checkPermissionsAndAdvance has passed.
   */
  private fun finishWithGranted() {
    // Location, Bluetooth, and background location permissions granted
    analyticsHandler.logPermissionScreenClosed()

    // Cancels the posted notification with id 1009 before leaving.
    NotificationHelper.cancelNotification(requireContext(), 1009)

    // The result must be written before popBackStack so the previous destination can read it when
    // it resumes.
    findNavController().previousBackStackEntry?.savedStateHandle?.set("permission_result_key", true)

    findNavController().popBackStack()
  }

  private fun onCheckButtonClicked(v: View) {
    when (currentStep) {
      PermissionStep.LocationPermission,
      PermissionStep.LocationPermissionSetup -> {
        // Below Android 10 with no rationale pending, the system dialog is requested. On Android
        // 10+ or after a denial that shows a rationale, app settings open instead. Example: API 28
        // on a first ask gives the dialog; API 28 after one denial gives settings.
        if (
          Build.VERSION.SDK_INT < Build.VERSION_CODES.Q &&
            !shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)
        ) {
          requestPermissions(
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
            locationRequestCode,
          )
        } else {
          // the system dialog can't be shown here, send to app settings
          openAppSettings()
        }
      }
      PermissionStep.WifiScanning -> {
        // No result handling exists for this request; onResume re-runs the checks when the user
        // returns.
        startActivityForResult(Intent(WifiManager.ACTION_REQUEST_SCAN_ALWAYS_AVAILABLE), wifiScanRequestCode)
      }
      PermissionStep.LocationServices -> {
        // Nothing is read back from this settings screen; the onResume re-check detects whether
        // location services were turned on.
        startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
      }
      PermissionStep.BluetoothScanPermission -> {
        // Scan and connect are requested together, and onRequestPermissionsResult requires both to
        // be granted. Once a rationale is due, the user is sent to app settings instead.
        if (
          !shouldShowRequestPermissionRationale(
            Manifest.permission.BLUETOOTH_SCAN,
          )
        ) {
          requestPermissions(
            arrayOf(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT),
            bluetoothRequestCode,
          )
        } else openAppSettings()
      }
      else -> {}
    }
  }

  /**
   * The notification button acts only on the notification step; in any other step a tap is just
   * logged.
   */
  private fun onNotificationButtonClicked(v: View) {
    if (currentStep == PermissionStep.NotificationPermission) {
      // Matches the label chosen in showNotificationPrompt: when a rationale is due, the button
      // reads as opening settings and does so.
      if (shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
        Logger.debug("showing settings")
        openNotificationSettings()
      } else {
        Logger.debug("requesting notif permission")
        requestPermissions(
          arrayOf(Manifest.permission.POST_NOTIFICATIONS),
          notificationRequestCode,
        )
      }
    } else Logger.debug("Location View : $currentStep")
  }

  /**
   * Sets the flag first so the following re-check skips the notification step.
   */
  private fun onSkipClicked(v: View) {
    skipPressed = true
    checkPermissionsAndAdvance()
  }

  /**
   * Ends the flow without writing a result; only the do-not-remind choice and the analytics event
   * are recorded.
   */
  private fun onDismissClicked(v: View) {
    completeFlow()
  }

  private fun showBluetoothPrompt() {
    // The checkbox shows only outside setup, and only when twelve hours have passed since the
    // stored first-launch time.
    val repeatInquiry = binding.doNotRemindCheckbox
    when {
      isRecheckDue() && !viewModel.isSetup ->
        repeatInquiry.show()
      else -> repeatInquiry.gone()
    }
    currentStep = PermissionStep.BluetoothScanPermission
    val locationText = binding.locationTextView
    locationText.show()
    val notificationPermissionHeader = binding.notificationPermissionHeader
    notificationPermissionHeader.hide()
    val checkBtn = binding.checkPermissionButton
    checkBtn.show()
    val buttonContainer = binding.buttonContainer
    buttonContainer.hide()
    binding.checkPermissionButton.text = getString(R.string.turn_on)

    binding.locationTextView.text = getString(R.string.bluetooth_location)

    // Summary text depends on whether Android wants a rationale for BLUETOOTH_SCAN, which is true
    // after an earlier denial.
    binding.locationSummary.text = Html.fromHtml(
      if (shouldShowRequestPermissionRationale(Manifest.permission.BLUETOOTH_SCAN))
        getString(R.string.allow_bluetooth_to_proceed)
      else
        getString(R.string.to_use_your_ble_connected),
    )
    binding.locationSummary.gravity = Gravity.CENTER_HORIZONTAL
    binding.imageView.setImageDrawable(
      ContextCompat.getDrawable(
        requireContext(),
        R.drawable.img_tips_turn_on_bluetooth,
      ),
    )
    val skipBtn = binding.locationSkipButton
    // Setup cannot be dismissed at this step, so the dismiss button is removed from the layout.
    if (viewModel.isSetup) {
      skipBtn.gone()
    } else {
      skipBtn.show()
    }
  }

  /**
   * Wi‑Fi scanning is the last check before success; dismissing here still leaves without a true
   * result.
   */
  private fun showWifiPrompt() {
    binding.doNotRemindCheckbox.gone()
    currentStep = PermissionStep.WifiScanning
    binding.locationTextView.show()
    binding.notificationPermissionHeader.hide()
    binding.checkPermissionButton.show()
    binding.buttonContainer.hide()

    binding.checkPermissionButton.text = getString(R.string.turn_on)

    binding.locationTextView.text = getString(R.string.to_accurately_locate_beside)

    binding.locationSummary.text = getString(R.string.search_for_wifi_networks_gd_summary)
    binding.locationSummary.gravity = Gravity.CENTER_HORIZONTAL
    binding.imageView.setImageDrawable(
      ContextCompat.getDrawable(
        requireContext(),
        R.drawable.img_tips_location_permission,
      ),
    )
    binding.locationSkipButton.show()
  }

  /**
   * Shown on the very first visit and again within twelve hours of it. The summary uses the
   * rationale text only below Android 10 when a rationale is due.
   */
  private fun showLocationPrompt() {
    binding.doNotRemindCheckbox.gone()
    currentStep = PermissionStep.LocationPermission
    binding.locationTextView.show()
    binding.notificationPermissionHeader.hide()
    binding.checkPermissionButton.show()
    binding.buttonContainer.hide()
    binding.locationTextView.text =
      getString(R.string.to_proceed_you_need_to_give_us_your_location_data)
    binding.locationSummary.gravity = Gravity.CENTER_HORIZONTAL
    binding.locationSummary.text = Html.fromHtml(
      if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q &&
        shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)
      )
        getString(R.string.allow_us_to_proceed)
      else {
        getString(R.string.to_give_us_your_location)
      },
    )
    binding.checkPermissionButton.text = getString(R.string.start_now)
    binding.imageView.setImageDrawable(
      ContextCompat.getDrawable(
        requireContext(),
        R.drawable.img_tips_start_now,
      ),
    )
    binding.locationSkipButton.show()
  }

  /**
   * Setup variant of the location prompt: different copy, and no dismiss button, so the user must
   * grant or go back.
   */
  private fun showLocationSetupPrompt() {
    binding.doNotRemindCheckbox.gone()
    currentStep = PermissionStep.LocationPermissionSetup
    binding.locationTextView.show()
    binding.notificationPermissionHeader.hide()
    binding.checkPermissionButton.show()
    binding.buttonContainer.hide()
    binding.locationTextView.text = getString(R.string.to_locate_your_pet)
    binding.locationSummary.text = Html.fromHtml(
      if (
        Build.VERSION.SDK_INT < Build.VERSION_CODES.Q &&
          shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)
      )
        getString(R.string.allow_location_to_proceed_setup)
      else {
        getString(R.string.to_give_us_your_location_setup)
      },
    )
    binding.locationSummary.gravity = Gravity.CENTER_HORIZONTAL
    binding.checkPermissionButton.text = getString(R.string.turn_on)
    binding.imageView.setImageDrawable(
      ContextCompat.getDrawable(
        requireContext(),
        R.drawable.img_tips_location_permission,
      ),
    )
    val skipBtn = binding.locationSkipButton
    skipBtn.gone()
  }

  /**
   * currentStep stays LocationPermission, so the start button still runs the location request or
   * settings branch. This prompt also exposes the do-not-remind checkbox.
   */
  private fun showOptimizationWarning() {
    currentStep = PermissionStep.LocationPermission
    binding.locationTextView.show()
    binding.notificationPermissionHeader.hide()
    binding.checkPermissionButton.show()
    binding.buttonContainer.hide()
    binding.doNotRemindCheckbox.show()

    binding.checkPermissionButton.text = getString(R.string.start_now)
    binding.imageView.setImageDrawable(
      ContextCompat.getDrawable(requireContext(), R.drawable.img_tips_start_now),
    )

    binding.locationTextView.text =
      getString(R.string.your_pet_device_will_not_be_optimized)
    binding.locationSkipButton.show()
    // Set the summary with bullets
    val localSummaryText =
      "Your settings aren't optimized. You may notice:\n\nDecreased battery life" +
        "\nNo view of your loved one being with a Care Team Member\nNo Bluetooth-enabled notifications"
    val spannable = SpannableStringBuilder(localSummaryText)
    // Each bullet span covers only the first character of its line, located by indexOf. The
    // searched strings must stay identical to the text in localSummaryText for the spans to land
    // on the right lines.
    spannable.setSpan(
      BulletSpan2(binding.locationSummary, 1, 30),
      localSummaryText.indexOf("Decreased battery life"),
      localSummaryText.indexOf("Decreased battery life") + 1,
      android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
    )
    spannable.setSpan(
      BulletSpan2(binding.locationSummary, 2, 30),
      localSummaryText.indexOf(
        "No view of your loved one being with a Care Team Member",
      ),
      localSummaryText.indexOf(
        "No view of your loved one being with a Care Team Member",
      ) + 1,
      android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
    )
    spannable.setSpan(
      BulletSpan2(binding.locationSummary, 3, 30),
      localSummaryText.indexOf("No Bluetooth-enabled notifications"),
      localSummaryText.indexOf("No Bluetooth-enabled notifications") + 1,
      android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
    )

    spannable.append("\n\n")

    // This condition is exactly when onCheckButtonClicked opens app settings rather than the
    // system dialog, so the extra instructions appear only then.
    if (
      shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION) ||
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
    ) {
      spannable.append(
        Html.fromHtml(getString(R.string.to_give_us_your_location_warning)),
      )
    }

    spannable.append("\n\nAcmetrack does not share your information with any third parties.")

    // Left-aligned, unlike the other prompts, so the bulleted lines line up.
    binding.locationSummary.text = spannable
    binding.locationSummary.gravity = Gravity.START
  }

  /**
   * The button opens the system location settings, and the onResume re-check detects the change.
   */
  private fun showLocationServicesPrompt() {
    binding.doNotRemindCheckbox.gone()
    currentStep = PermissionStep.LocationServices
    binding.locationTextView.show()
    binding.notificationPermissionHeader.hide()
    binding.checkPermissionButton.show()
    binding.buttonContainer.hide()

    binding.locationTextView.text =
      getString(R.string.to_complete_your_location_permission)
    binding.locationSummary.text =
      getString(R.string.your_location_services_appear_to_be_disabled)
    binding.locationSummary.gravity = Gravity.CENTER_HORIZONTAL
    binding.checkPermissionButton.text = getString(R.string.allow)
    binding.imageView.setImageDrawable(
      ContextCompat.getDrawable(
        requireContext(),
        R.drawable.img_tips_start_now,
      ),
    )

    binding.locationSkipButton.show()
  }

  /**
   * Hides the location controls and shows the button container instead. The label follows the same
   * rationale test that onNotificationButtonClicked uses to choose its action.
   */
  private fun showNotificationPrompt() {
    binding.allowNotificationButton.text =
      if (shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS))
        getString(R.string.open_notifications_settings)
      else getString(R.string.allow_notifications)
    currentStep = PermissionStep.NotificationPermission
    binding.locationTextView.hide()
    binding.imageView.setImageDrawable(
      ContextCompat.getDrawable(
        requireContext(),
        R.drawable.notification_permission_pic,
      ),
    )
    binding.notificationPermissionHeader.show()
    binding.locationSkipButton.gone()
    binding.checkPermissionButton.gone()
    binding.buttonContainer.show()
    binding.locationSummary.text =
      getString(R.string.notification_permission_description)
    binding.locationSummary.gravity = Gravity.CENTER_HORIZONTAL
  }

  private fun openNotificationSettings() {
    val intent = Intent()
    intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
    // Adds the new-task flag to the notification settings intent.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    intent.putExtra(Settings.EXTRA_APP_PACKAGE, requireActivity().packageName)
    startActivity(intent)
  }

  private fun openAppSettings() {
    val intent = Intent()
    intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
    // A package URI is needed so the details screen opens for this app rather than a list.
    intent.data = Uri.fromParts("package", requireActivity().packageName, null)
    startActivity(intent)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    _binding = LocationPermissionBinding.inflate(inflater, container, false)
    // Marks the permission screen as showing while the view exists; onDestroyView clears it again.
    PermissionScreenState.getInstance().update(true)
    return binding.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    PermissionScreenState.getInstance().update(false)

    _binding = null
  }

  override fun onRequestPermissionsResult(
    requestCode: Int,
    permissions: Array<String>,
    grantResults: IntArray,
  ) {
    Logger.info(
      "requestCode: " + requestCode + " AND permissions array " +
        permissions.contentToString(),
    )
    when (requestCode) {
      // Only a non-empty result whose first entry is denied stops here. A grant, or an empty
      // result from a cancelled request, falls through to the re-check.
      locationRequestCode ->
        if (grantResults.isEmpty() == false &&
          grantResults[0] != PackageManager.PERMISSION_GRANTED
        ) {
          return
        }
      bluetoothRequestCode -> {
        // Every requested Bluetooth permission must be granted before the worker is queued; any
        // denial leaves the prompt as it is.
        if (grantResults.any { it != PackageManager.PERMISSION_GRANTED }) {
          return
        }
        BluetoothWorker.enqueueImmediate(requireContext())
      }
      notificationRequestCode -> {
        if (grantResults.any { it != PackageManager.PERMISSION_GRANTED }) {
          // A denial still re-runs the checks, which shows the notification prompt again unless
          // skip was pressed. An empty result has no non-granted entry, so it takes the allowed
          // path.
          if (grantResults.any { it == PackageManager.PERMISSION_DENIED }) {
            Logger.debug("notif permission denied")
            checkPermissionsAndAdvance()
          }
          return
        }
        Logger.debug("notif permission allowed")
      }
      else -> return
    }
    checkPermissionsAndAdvance()
  }

  override fun onResume() {
    super.onResume()
    // Re-evaluates on every return to the screen, including coming back from settings pages or the
    // Wi‑Fi scan activity.
    checkPermissionsAndAdvance()
  }

  override fun onStop() {
    super.onStop()
    // Written only once, on the first stop, so the twelve-hour window is measured from the first
    // time the screen was left.
    if (sharedPrefsStorage.getLocationPermissionFirstLaunchTime() == 0L) {
      // Setting the current timestamp for first launch
      sharedPrefsStorage.setLocationPermissionFirstLaunch()
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding.checkPermissionButton.setOnClickListener { onCheckButtonClicked(it) }
    binding.allowNotificationButton.setOnClickListener { onNotificationButtonClicked(it) }

    binding.skipButton.setOnClickListener { onSkipClicked(it) }

    // Handle back button press
    requireActivity()
      .onBackPressedDispatcher
      .addCallback(
        viewLifecycleOwner,
        object : OnBackPressedCallback(true) {
          // In setup, back reports false. Outside setup it pops without a result and bypasses
          // completeFlow, so neither do-not-remind nor analytics is recorded.
          override fun handleOnBackPressed() {
            // Set result to false when back is pressed
            if (viewModel.isSetup) {
              findNavController()
                .previousBackStackEntry
                ?.savedStateHandle
                ?.set("permission_result_key", false)
            }
            findNavController().popBackStack()
          }
        },
      )

    // locationSkipButton is the dismiss action; the separate skipButton is the notification skip.
    binding.locationSkipButton.setOnClickListener { onDismissClicked(it) }
  }

  /**
   * Twelve hours is 43,200,000 ms. With a stored time T, a check at T+11h gives false and one at
   * T+13h gives true; a stored 0 always counts as due.
   */
  private fun isRecheckDue(): Boolean {
    val lastCheckTime = sharedPrefsStorage.getLocationPermissionFirstLaunchTime()
    val currentTime = System.currentTimeMillis()
    val twelveHoursInMillis = 12 * 60 * 60 * 1000L
    return (currentTime - lastCheckTime) >= twelveHoursInMillis
  }

  /**
   * Same comparison as isRecheckDue; it is reached only when the stored time is non-zero. Past
   * twelve hours it shows the warning, otherwise the plain location prompt again.
   */
  private fun promptAfterRecheckWindow() {
    val lastCheckTime = sharedPrefsStorage.getLocationPermissionFirstLaunchTime()
    val currentTime = System.currentTimeMillis()
    val twelveHoursInMillis = 12 * 60 * 60 * 1000L
    val hasRetriesExceededLimit = (currentTime - lastCheckTime) >= twelveHoursInMillis
    if (hasRetriesExceededLimit) {
      showOptimizationWarning()
    } else {
      showLocationPrompt()
    }
  }

  /**
   * Writes no result of its own; callers that need false set it before calling.
   */
  private fun completeFlow() {
    // write do not remind flag
    if (binding.doNotRemindCheckbox.isChecked) {
      sharedPrefsStorage.setLocationPermissionDoNotRemind()
    }
    analyticsHandler.logPermissionScreenClosed()
    findNavController().popBackStack()
  }
}

/*
 * Runs a camera barcode scan screen. It registers the view model's picture callback on the camera
 * view and takes one picture each time the view model's cameraReady emits. It turns the view
 * model's one-shot scan states into navigation, help articles or dialogs. Lifecycle callbacks
 * report pause and resume to the view model and keep the screen on between onStart and onStop.
 * Loading, torch, scanning and navigation events only drive the progress bar, flash icon, scan-box
 * tint and vibration.
 */
package com.mirodor.app.ui.onboarding.retailer

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import app.nav.directions.PairingFragmentDirections as AppDirections
import app.settings.AppBuildFlags
import app.settings.NavExtensionsKt.navigateIfDestinationExists
import app.settings.navigateTo
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.mirodor.app.R
import com.mirodor.app.databinding.FragmentScanBarcodeCameraBinding
import com.mirodor.app.ui.onboarding.parentalconsent.SomethingWentWrongFragment
import com.mirodor.app.utils.viewBinding
import com.otaliastudios.cameraview.CameraException
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.CameraUtils
import com.otaliastudios.cameraview.controls.Flash
import events.EventObserver
import javax.inject.Inject
import messaging.HelpLauncher
import views.applyCardInsets
import com.mirodor.util.SnackbarUtils.applyInsets
import views.ViewExtensions.hide
import views.ViewExtensions.show

class ScanBarcodeCameraFragment :
    ScanBarcodeCameraFragmentBase(R.layout.fragment_scan_barcode_camera) {

  /**
   * Injected help launcher that opens the help content for the AlreadyRegistered and
   * UnsupportedRevision states.
   */
  @Inject lateinit var customerCareLauncher: HelpLauncher

  private val binding: FragmentScanBarcodeCameraBinding by viewBinding(FragmentScanBarcodeCameraBinding::bind)

  /**
   * Assigned in onViewCreated, so onPause and onResume rely on the view having been created before
   * they run.
   */
  private lateinit var viewModel: ScanBarcodeCameraViewModel

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    AppBuildFlags.keepScreenOn(requireActivity().window)
  }

  override fun onPause() {
    super.onPause()
    // The view model receives false when the fragment pauses and true when it resumes.
    viewModel.onPauseChanged(false)
  }

  override fun onResume() {
    super.onResume()
    viewModel.onPauseChanged(true)
  }

  override fun onStart() {
    super.onStart()
    // This is applied again here because onStop releases it, so a stopped and restarted screen
    // stays on.
    AppBuildFlags.keepScreenOn(requireActivity().window)
  }

  override fun onStop() {
    super.onStop()
    AppBuildFlags.releaseScreenOn(requireActivity().window)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    viewModel = ViewModelProvider(this).get(ScanBarcodeCameraViewModel::class.java)
    applyInsets(binding.flashButton, top = true)
    binding.cardView.applyCardInsets(top = true)

    // Without any camera, the screen takes the same onCancelled path that the "enter code by hand"
    // dialog button uses.
    if (!CameraUtils.hasCameras(requireContext())) {
      viewModel.onCancelled()
    }

    // Captured pictures reach the view model through this listener; the view model decides what
    // each picture means.
    binding.cameraView.addCameraListener(viewModel.pictureCallback)

    // Each ScanState maps to exactly one reaction. States not listed fall to the else branch and
    // are ignored. Scanning shows the scan-timeout dialog rather than starting a scan.
    viewModel.liveStateEvent.observe(viewLifecycleOwner, EventObserver<ScanBarcodeCameraViewModel.ScanState> {
      when (it) {
        ScanBarcodeCameraViewModel.ScanState.Scanning -> showCameraPermissionDialog()
        ScanBarcodeCameraViewModel.ScanState.SomethingWentWrong -> navigateToOrderMismatchError()
        ScanBarcodeCameraViewModel.ScanState.ServerError -> showRetryDialog()
        ScanBarcodeCameraViewModel.ScanState.AlreadyRegistered ->
          customerCareLauncher.open(HelpLauncher.HelpArticle.OutdatedDeviceHelp)
        is ScanBarcodeCameraViewModel.ScanState.WebView2 ->
          navigateToSubscriptionEntry(it.subscriptionId)
        ScanBarcodeCameraViewModel.ScanState.NoInternet -> showDiscardDialog()
        ScanBarcodeCameraViewModel.ScanState.UnsupportedRevision ->
          customerCareLauncher.open(HelpLauncher.HelpTag.InvalidSerialNumber)
        ScanBarcodeCameraViewModel.ScanState.DashboardPairing -> navigateToSetupManager()
        ScanBarcodeCameraViewModel.ScanState.Cancelled -> navigateToBarcodeEntry()
        ScanBarcodeCameraViewModel.ScanState.TileDevice -> navigateToTileRedirect()
        is ScanBarcodeCameraViewModel.ScanState.OrderValidation ->
          navigateToRegistrationDetails(it.maskedEmail, it.maskedPhone, it.iccid)
        else -> Unit // No-op
      }
    })

    // After a camera error the view is closed and destroyed. Later cameraReady emissions then call
    // takePicture on a destroyed view.
    binding.cameraView.addCameraListener(
        object : CameraListener() {
          override fun onCameraError(exception: CameraException) {
            super.onCameraError(exception)
            binding.cameraView.close()
            binding.cameraView.destroy()
          }
        })

    // Each emission asks for one picture, and the result returns through pictureCallback. The view
    // model therefore paces the capture loop.
    viewModel.cameraReady.observe(viewLifecycleOwner) { binding.cameraView.takePicture() }

    viewModel.loadingEvent.observe(viewLifecycleOwner, EventObserver<Boolean> { if (it) show(binding.progressBar) else hide(binding.progressBar) })

    viewModel.torchEvent.observe(viewLifecycleOwner, EventObserver<Boolean> { updateFlashIcon(it) })

    // The payload is ignored; any navigation event only produces a vibration.
    viewModel.navigationEvent.observe(viewLifecycleOwner, EventObserver<Any> { vibrate() })

    viewModel.scanningEvent.observe(viewLifecycleOwner, EventObserver<Boolean> {
      // The scan box is tinted with the primary color while scanning is true and white otherwise.
      val color = if (it) R.color.colorPrimary else R.color.white
      ImageViewCompat.setImageTintList(
          binding.scanningBox, ColorStateList.valueOf(ContextCompat.getColor(requireContext(), color)))
    })

    binding.flashButton.setOnClickListener {
      // Only the current flash mode goes to the view model. The camera flash itself changes in
      // updateFlashIcon when torchEvent fires back.
      viewModel.onTorchStateChanged(binding.cameraView.flash)
    }
    // Binding the camera to the view lifecycle happens after all listeners and observers are in
    // place, so the first opened session is already wired.
    binding.cameraView.setLifecycleOwner(viewLifecycleOwner)
  }

  private fun navigateToBarcodeEntry() {
    navigateTo(findNavController(), ScanBarcodeCameraFragmentDirections.actionToEntry())
  }

  private fun navigateToSetupManager() {
    navigateTo(findNavController(), AppDirections.actionGlobalSetupManagerFragment(null))
  }

  private fun navigateToRegistrationDetails(email: String, phone: String, iccid: String) {
    navigateTo(findNavController(), ScanBarcodeCameraFragmentDirections.actionToOrderTransfer(email, phone, iccid))
  }

  private fun navigateToOrderMismatchError() {
    // popUpTo the intro screen with inclusive false clears the back stack above the intro, so Back
    // from the error page lands on the intro.
    val options = NavOptions.Builder()
        .setPopUpTo(R.id.scanBarcodeIntroFragment, false)
        .setEnterAnim(R.anim.enter_from_right)
        .setExitAnim(R.anim.exit_to_left)
        .setPopEnterAnim(R.anim.enter_from_left)
        .setPopExitAnim(R.anim.exit_to_right)
        .build()
    // The error screen receives the view model's serial number and OrderMismatch as the error
    // origin.
    navigateIfDestinationExists(
      findNavController(),
      ScanBarcodeCameraFragmentDirections.actionToSomethingWentWrong(
        viewModel.serialNumber,
        SomethingWentWrongFragment.ErrorFrom.OrderMismatch),
      options)
  }

  private fun navigateToSubscriptionEntry(subscriptionId: String?) {
    // subscriptionId may be null and is passed through unchanged with the serial number.
    navigateTo(findNavController(), ScanBarcodeCameraFragmentDirections.actionToAddSubscriptionWebView(
      viewModel.serialNumber,
      subscriptionId))
  }

  private fun navigateToTileRedirect() {
    navigateTo(findNavController(), ScanBarcodeCameraFragmentDirections.actionNavigateBack())
  }

  /**
   * true sets Flash.TORCH and the "on" icon; false sets Flash.OFF and the "off" icon, so the icon
   * always matches the mode set here.
   */
  private fun updateFlashIcon(state: Boolean) {
    if (state) {
      binding.cameraView.flash = Flash.TORCH
    } else {
      binding.cameraView.flash = Flash.OFF
    }
    binding.flashButton.setImageDrawable(
        resources.getDrawable(if (state) R.drawable.ic_flash_on else R.drawable.ic_flash_off))
  }

  /**
   * This dialog stays cancelable. Dismissing it by back or an outside tap skips restartTimers;
   * only the positive button restarts them.
   */
  private fun showDiscardDialog() {
    val builder =
        MaterialAlertDialogBuilder(requireActivity()).apply {
          setPositiveButton(R.string.upgrade_plan_error_back) { dialog, _ ->
            viewModel.restartTimers()
            dialog.dismiss()
          }
          setMessage(R.string.scan_discard_message)
          setTitle(R.string.scan_discard_title)
        }
    builder.create().show()
  }

  private fun showRetryDialog() {
    val builder =
        MaterialAlertDialogBuilder(requireActivity()).apply {
          // The button restarts the view model's timers and then closes the dialog.
          setPositiveButton(R.string.scan_retry_button) { dialog, _ ->
            viewModel.restartTimers()
            dialog.dismiss()
          }
          setMessage(R.string.scan_retry_message)
          setTitle(R.string.scan_retry_title)
          // Because the dialog cannot be cancelled, the retry button is its only way out.
          setCancelable(false)
        }
    builder.create().show()
  }

  private fun showDeviceResetDialog() {
    val builder =
        MaterialAlertDialogBuilder(requireActivity()).apply {
          setPositiveButton(R.string.upgrade_plan_error_back){ _, _ ->
            navigateToBarcodeEntry()
          }
          setMessage(R.string.scan_device_reset_message)
        }
    builder.create().show()
  }

  private fun showCameraPermissionDialog() {
    val builder =
        MaterialAlertDialogBuilder(requireActivity()).apply {
          // The positive button resumes scanning by restarting the view model's timers.
          setPositiveButton(R.string.upgrade_plan_error_back) { dialog, _ ->
            dialog.dismiss()
            viewModel.restartTimers()
          }
          // The negative button calls onCancelled, which is the cancel path that the Cancelled
          // state turns into barcode entry.
          setNegativeButton(R.string.scan_enter_code_by_hand) { _, _ ->
            viewModel.onCancelled()
          }
          setMessage(R.string.scan_timeout_message)
          // Not cancelable, so the user always either scans again or enters the code by hand.
          setCancelable(false)
        }
    builder.create().show()
  }

  private fun showSnackbar(message: String) {
    Snackbar.make(binding.root, message, Snackbar.LENGTH_LONG).apply {
      view.setBackgroundColor(Color.WHITE)
      show()
    }
  }

  private fun vibrate() {
    val vibrator = context?.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    // This gives a single 300 ms vibration at the device's default amplitude.
    vibrator.vibrate(VibrationEffect.createOneShot(300, VibrationEffect.DEFAULT_AMPLITUDE))
  }
}

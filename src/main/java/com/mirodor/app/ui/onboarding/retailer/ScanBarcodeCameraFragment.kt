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
import camera.CameraException
import camera.CameraListener
import com.otaliastudios.cameraview.CameraUtils
import com.otaliastudios.cameraview.controls.Flash
import events.EventObserver
import javax.inject.Inject
import messaging.HelpLauncher
import views.applyCardInsets
import views.applyInsets
import views.hide
import views.show

/**
 * Maps each scan state from the view model to a dialog, a navigation step or a help page, and
 * drives the camera view, flash, progress and scan-box tint from view model events.
 */
class ScanBarcodeCameraFragment :
    ScanBarcodeCameraFragmentBase(R.layout.fragment_scan_barcode_camera) {

  @Inject lateinit var customerCareLauncher: HelpLauncher

  private val binding: FragmentScanBarcodeCameraBinding by viewBinding(FragmentScanBarcodeCameraBinding::bind)

  private lateinit var viewModel: ScanBarcodeCameraViewModel

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Keeps the screen awake while the user lines up the barcode; it is released again in onStop.
    AppBuildFlags.keepScreenOn(requireActivity().window)
  }

  override fun onPause() {
    super.onPause()
    // viewModel is assigned in onViewCreated, which runs before onResume and onPause, so the
    // lateinit is set by the time these are called.
    viewModel.pause()
  }

  override fun onResume() {
    super.onResume()
    viewModel.resume()
  }

  override fun onStop() {
    super.onStop()
    AppBuildFlags.releaseScreenOn(requireActivity().window)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Scoped to this fragment, so the same view model instance outlives a rebuilt view.
    viewModel = ViewModelProvider(this).get(ScanBarcodeCameraViewModel::class.java)
    binding.flashButton.applyInsets(top = true)
    binding.cardView.applyCardInsets(top = true)

    if (!CameraUtils.hasCameras(requireContext())) {
      viewModel.requestPermission()
    }

    binding.cameraView.addCameraListener(viewModel.cameraListener())

    // Each state triggers exactly one action; states not listed here fall through to else and are
    // ignored.
    viewModel.scanState().observe(viewLifecycleOwner, EventObserver<ScanBarcodeCameraViewModel.ScanState> {
      when (it) {
        ScanBarcodeCameraViewModel.ScanState.Scanning -> showCameraPermissionDialog()
        ScanBarcodeCameraViewModel.ScanState.OrderValidation -> navigateToOrderMismatchError()
        ScanBarcodeCameraViewModel.ScanState.SomethingWentWrong -> showRetryDialog()
        ScanBarcodeCameraViewModel.ScanState.AlreadyRegistered ->
          customerCareLauncher.openHelpArticle(HelpLauncher.HelpArticle.OutdatedDeviceHelp)
        is ScanBarcodeCameraViewModel.ScanState.SubscriptionRequired ->
          navigateToSubscriptionEntry(it.subscriptionId())
        ScanBarcodeCameraViewModel.ScanState.SerialChecked -> showLinkingConfirmationDialog()
        ScanBarcodeCameraViewModel.ScanState.SubscriptionEligibility -> showConfirmationDialog()
        ScanBarcodeCameraViewModel.ScanState.DashboardRedirect -> showDiscardDialog()
        ScanBarcodeCameraViewModel.ScanState.UnsupportedRevision ->
          customerCareLauncher.openHelpTag(HelpLauncher.HelpTag.InvalidSerialNumber)
        ScanBarcodeCameraViewModel.ScanState.NetworkPairing -> showDeviceResetDialog()
        ScanBarcodeCameraViewModel.ScanState.Pairing2 -> navigateToSetupManager()
        ScanBarcodeCameraViewModel.ScanState.Cancelled -> navigateToBarcodeEntry()
        ScanBarcodeCameraViewModel.ScanState.CheckingSerial -> navigateToTileRedirect()
        is ScanBarcodeCameraViewModel.ScanState.OrderTransfer ->
          navigateToRegistrationDetails(it.maskedEmail(), it.maskedPhone(), it.iccid())
        else -> Unit // No-op
      }
    })

    // A second listener, kept apart from the view model's, that closes and destroys the camera
    // view when the camera reports an error.
    binding.cameraView.addCameraListener(
        object : CameraListener() {
          override fun onCameraError(exception: CameraException) {
            super.onCameraError(exception)
            binding.cameraView.close()
            binding.cameraView.destroy()
          }
        })

    viewModel.captureEvent().observe(viewLifecycleOwner) { binding.cameraView.H() }

    viewModel.progressing().observe(viewLifecycleOwner, EventObserver<Boolean> { if (it) show(binding.progressBar) else hide(binding.progressBar) })

    viewModel.torchState().observe(viewLifecycleOwner, EventObserver<Boolean> { updateFlashIcon(it) })

    viewModel.vibrateEvent().observe(viewLifecycleOwner, EventObserver<Any> { vibrate() })

    viewModel.errorMessage().observe(viewLifecycleOwner, EventObserver<String> { showSnackbar(it) })

    // true tints the scanning box with the primary color, false with white.
    viewModel.tintColor().observe(viewLifecycleOwner, EventObserver<Boolean> {
      val color = if (it) R.color.colorPrimary else R.color.white
      ImageViewCompat.setImageTintList(
          binding.scanningBox, ColorStateList.valueOf(ContextCompat.getColor(requireContext(), color)))
    })

    // Hands the current flash mode to the view model, which decides the new state; the icon and
    // mode then change through torchState.
    binding.flashButton.setOnClickListener {
      viewModel.toggleFlash(binding.cameraView.flash)
    }
    // Ties the camera view to the view lifecycle rather than the fragment's, so the camera is not
    // held open after the view is torn down.
    binding.cameraView.setLifecycleOwner(viewLifecycleOwner)
  }

  private fun navigateToBarcodeEntry() {
    navigateTo(findNavController(), ScanBarcodeCameraFragmentDirections.actionToEntry())
  }

  private fun navigateToSetupManager() {
    navigateTo(findNavController(), AppDirections.mirodorSetupManagerAction(null))
  }

  private fun navigateToRegistrationDetails(email: String, phone: String, iccid: String) {
    navigateTo(findNavController(), ScanBarcodeCameraFragmentDirections.actionToOrderTransfer(email, phone, iccid))
  }

  /**
   * Pops back to the intro screen without removing it, so going back from the error screen lands
   * on the intro rather than on the camera.
   */
  private fun navigateToOrderMismatchError() {
    val options = NavOptions.Builder()
        .setPopUpTo(R.id.scanBarcodeIntroFragment, false)
        .setEnterAnim(R.anim.enter_from_right)
        .setExitAnim(R.anim.exit_to_left)
        .setPopEnterAnim(R.anim.enter_from_left)
        .setPopExitAnim(R.anim.exit_to_right)
        .build()
    navigateIfDestinationExists(
      findNavController(),
      ScanBarcodeCameraFragmentDirections.actionToSomethingWentWrong(
        viewModel.iccid(),
        SomethingWentWrongFragment.ErrorFrom.OrderMismatch),
      options = options)
  }

  private fun navigateToSubscriptionEntry(subscriptionId: String) {
    navigateTo(findNavController(), ScanBarcodeCameraFragmentDirections.actionToAddSubscriptionWebView(
      viewModel.iccid(),
      subscriptionId))
  }

  private fun navigateToTileRedirect() {
    navigateTo(findNavController(), ScanBarcodeCameraFragmentDirections.actionNavigateBack())
  }

  private fun updateFlashIcon(state: Boolean) {
    if (state) {
      // TORCH keeps the light on continuously while scanning, instead of firing it only on
      // capture.
      binding.cameraView.flash = Flash.TORCH
    } else {
      binding.cameraView.flash = Flash.OFF
    }
    binding.flashButton.setImageDrawable(
        resources.getDrawable(if (state) R.drawable.ic_flash_on else R.drawable.ic_flash_off))
  }

  private fun showDiscardDialog() {
    val builder =
        MaterialAlertDialogBuilder(requireActivity()).apply {
          // This dialog stays cancelable, so dismissing it with back does not restart scanning.
          setPositiveButton(2132018985) { dialog, _ ->
            viewModel.restartScanning()
            dialog.dismiss()
          }
          setMessage(2132019157)
          setTitle(2132019158)
        }
    builder.create().show()
  }

  private fun showConfirmationDialog() {
    val builder =
        MaterialAlertDialogBuilder(requireActivity()).apply {
          setPositiveButton(2132019177) { dialog, _ ->
            dialog.dismiss()
            viewModel.setConfirmed(true)
          }
          // No explicit dismiss here; the dialog closes on its own after a button click.
          setNegativeButton(2132017396) { _, _ ->
            viewModel.setConfirmed(false)
          }
          setMessage(2132019169)
          setTitle(2132019170)
          // Not cancelable, so the view model always gets either true or false.
          setCancelable(false)
        }
    builder.create().show()
  }

  private fun showRetryDialog() {
    val builder =
        MaterialAlertDialogBuilder(requireActivity()).apply {
          setPositiveButton(2132019162) { dialog, _ ->
            viewModel.restartScanning()
            dialog.dismiss()
          }
          setMessage(2132019161)
          setTitle(2132019163)
          setCancelable(false)
        }
    builder.create().show()
  }

  private fun showDeviceResetDialog() {
    val builder =
        MaterialAlertDialogBuilder(requireActivity()).apply {
          // The only choice leads back to manual barcode entry.
          setPositiveButton(2132018985){ _, _ ->
            navigateToBarcodeEntry()
          }
          setMessage(2132019173)
        }
    builder.create().show()
  }

  private fun showCameraPermissionDialog() {
    val builder =
        MaterialAlertDialogBuilder(requireActivity()).apply {
          setPositiveButton(2132018985) { dialog, _ ->
            dialog.dismiss()
            viewModel.setCameraPermission(true)
          }
          setNegativeButton(2132018030) { _, _ ->
            viewModel.setCameraPermission(false)
          }
          setMessage(2132018003)
          // Not cancelable, so setCameraPermission is always called with an answer.
          setCancelable(false)
        }
    builder.create().show()
  }

  private fun showLinkingConfirmationDialog() {
    val builder =
        MaterialAlertDialogBuilder(requireActivity()).apply {
          setPositiveButton(2132019177) { dialog, _ ->
            dialog.dismiss()
            viewModel.setLinking(true)
          }
          setNegativeButton(2132019178) { _, _ ->
            viewModel.setLinking(false)
          }
          setMessage(2132019175)
          setTitle(2132019176)
          // Not cancelable, so setLinking is always called with either true or false.
          setCancelable(false)
        }
    builder.create().show()
  }

  private fun showSnackbar(message: String) {
    Snackbar.make(binding.root, message, Snackbar.LENGTH_LONG).apply {
      // Forces a white background on the snackbar whatever the theme default is.
      view.setBackgroundColor(Color.WHITE)
      show()
    }
  }

  private fun vibrate() {
    val vibrator = context?.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    // One-shot buzz of 300 ms at the device's default strength.
    vibrator.vibrate(VibrationEffect.createOneShot(300, VibrationEffect.DEFAULT_AMPLITUDE))
  }
}

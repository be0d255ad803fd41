/*
 * Shows a single-choice list of notification sounds for one device, given by navigation arguments,
 * and plays each sound as it is tapped. The visible labels and the raw resource names come from
 * two parallel string arrays, so one position indexes both. Pressing Done hands the chosen file
 * name to the view model while the dialog stays open. The view model's loading, error and success
 * events then drive the progress bar, a toast and finally navigating back.
 */
package com.mirodor.app.ui.notifications_settings.notification_sound

import android.app.Dialog
import android.content.DialogInterface
import android.media.MediaPlayer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.ProgressBar
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.mirodor.app.R
import util.setVisible
import logging.Logger
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class NotificationSoundSettingsDialogFragment : BaseDialogFragment() {

    private val args: NotificationSoundSettingsArgs by navArgs()
    private val viewModel: NotificationSoundSettingsViewModel by viewModels()
    private lateinit var progressBar: ProgressBar

    @Suppress("MagicNumber")
    private fun playSound(fileName: String?) {
        fileName ?: return
        try {
            val resId = resources.getIdentifier(fileName, "raw", context?.packageName)
            if (resId != 0) {
                // Each tap creates a new player, which releases itself once playback completes.
                val mediaPlayer = MediaPlayer.create(context, resId)
                // Plays at 40% of the stream volume on both channels.
                mediaPlayer.setVolume(0.4f, 0.4f)
                mediaPlayer.start()
                mediaPlayer.setOnCompletionListener { mp ->
                    mp.stop()
                    mp.reset()
                    mp.release()
                }
            }
        } catch (e: Exception) {
            // Any failure while creating or starting playback is only logged, so picking a sound
            // still works without audio.
            Logger.d(e)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialogView = View.inflate(context, R.layout.dialog_notification_sound_settings, null)
        val listView = dialogView.findViewById<ListView>(R.id.list_view)
        progressBar = dialogView.findViewById(R.id.progress_bar)

        val deviceId = args.deviceId
        val soundName = args.soundName
        val soundList = resources.getStringArray(R.array.notification_sound_list)
        val soundFileNames = resources.getStringArray(R.array.notification_sound_file_names)
        // indexOf gives -1 when the current sound is null or not in the array; then no row is
        // pre-checked and Done does nothing until a row is tapped. A soundName equal to the third
        // file name gives 2, which checks the third label.
        var selectedIndex = soundFileNames.indexOf(soundName)

        listView.adapter = ArrayAdapter(
            requireActivity(),
            R.layout.item_dialog_radio_line,
            soundList
        )
        if (selectedIndex != -1) {
            listView.setItemChecked(selectedIndex, true)
        }
        // The tapped position is kept in the local that the Done handler reads, so both arrays
        // must be the same length for this lookup to hold.
        listView.setOnItemClickListener { _, _, position, _ ->
            selectedIndex = position
            playSound(soundFileNames[position])
        }

        val dialogBuilder = MaterialAlertDialogBuilder(requireActivity())
            .setTitle("Select notification sound")
            .setPositiveButton(getString(R.string.done), null)
            .setNegativeButton(getString(R.string.cancel)) { dialog, _ ->
                dialog.dismiss()
            }.setView(dialogView)

        val alertDialog = dialogBuilder.create()
        // The positive button is wired after showing so that a click does not close the dialog.
        alertDialog.setOnShowListener {
            alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener {
                // Nothing is sent until a row is selected, and this click never closes the dialog;
                // the success event does that.
                if (selectedIndex == -1) return@setOnClickListener
                viewModel.updateSound(
                    deviceId = deviceId,
                    soundFileName = soundFileNames[selectedIndex],
                )
            }
        }
        return alertDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Observers use the fragment as owner, and this one relies on progressBar having been set
        // in onCreateDialog.
        viewModel.loading.observe(this) { isLoading ->
            progressBar.setVisible(isLoading)
        }
        viewModel.errorMessage.observe(this) {
            Toast.makeText(
                requireContext(),
                "Error updating notification settings",
                Toast.LENGTH_SHORT
            ).show()
        }
        viewModel.updateSucceeded.observe(this) {
            // A successful save closes the dialog by navigating back.
            findNavController().navigateUp()
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }
}

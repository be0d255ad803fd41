/*
 * Shows a two-step confirmation flow as a Compose dialog and picks the step from the screenNumber
 * navigation argument. Step one initialises the activity-scoped ConfirmInfoViewModel with the
 * device id. On completion it navigates to this same destination with screen number 2 and pops
 * itself. Step two works on the same view model instance, so what step one gathered carries over
 * into the new fragment. Step two then resets the view model and dismisses.
 */
package com.mirodor.app.ui.emergency_mode

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navOptions
import com.mirodor.app.R
import com.mirodor.app.ui.AppThemeTokens
import utils.ThemeUtils

class EmergencyModeBottomSheetFragment : HiltEmergencyModeBottomSheet() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate because it has to be in place before onCreateDialog builds
        // the dialog.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogStyle)
    }
    private val navArgs by navArgs<EmergencyModeBottomSheetFragmentArgs>()

    // Shared with the host activity
    private val viewModel by activityViewModels<ConfirmInfoViewModel>()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The superclass builds the dialog, and this override only adds a show listener to it.
        val dialog: Dialog =  super.onCreateDialog(savedInstanceState)
        // Make the sheet's container transparent
        dialog.setOnShowListener {
            (view?.parent as ViewGroup).apply {
                // This runs when the dialog is shown, by which point the fragment's view has been
                // attached to its parent container.
                this.background = ColorDrawable(Color.TRANSPARENT)
            }
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ComposeView(requireContext()).apply {
        setContent {
            MaterialTheme(
                colorScheme = if (ThemeUtils.isDarkModeEnabled(requireContext())) AppThemeTokens.INSTANCE.darkTypography else AppThemeTokens.INSTANCE.lightTypography
            ) {
                // Any screenNumber other than 1 falls through to step two.
                if (navArgs.screenNumber == 1) {
                    // Only step one passes the device id to init, and step two relies on the
                    // shared view model already holding it.
                    viewModel.init(navArgs.deviceId)
                    ConfirmInformationScreen1(viewModel
                    ) {
                        // Closes this sheet as it opens the same route with screen number 2, so
                        // step two appears as a fresh sheet (a sheet dismissed below it would close it too).
                        findNavController().navigate(
                            DeviceScreenRouteFactory.create(
                                navArgs.deviceId,
                                2
                            ),
                            navOptions { popUpTo(R.id.emergencyModeBottomSheetFragment) { inclusive = true } }
                        )
                    }
                } else {
                    // reset is called before dismiss because the view model is scoped to the
                    // activity and outlives this sheet.
                    ConfirmInformationScreen2(viewModel) {
                        viewModel.reset()
                        dismiss()
                    }
                }
            }
        }
    }
}

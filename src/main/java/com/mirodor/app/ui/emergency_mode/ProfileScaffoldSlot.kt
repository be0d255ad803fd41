/*
 * Composable entry point that themes and hosts the emergency profile screen inside a ComposeView
 * belonging to EmergencyProfileFragment. Each call picks the dark or light app colors from the
 * fragment's context. It then gives the screen its view model and three callbacks: one for back
 * navigation, one that opens the fragment's camera or gallery bottom sheet, and one that shows
 * messages as snackbars on the fragment's view.
 */
package com.mirodor.app.ui.emergency_mode

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.navigation.findNavController
import com.mirodor.app.R
import com.mirodor.app.ui.AppColorSchemes
import utils.KeyboardUtils
import com.mirodor.util.SnackbarUtils

class ProfileScaffoldSlot(
    private val fragment: EmergencyProfileFragment,
    private val view: ComposeView
) {

    @Composable
    operator fun invoke() {
        // requireContext throws when the fragment is detached, so this may compose only while the
        // fragment is attached.
        val colorScheme = if (KeyboardUtils.isDarkMode(fragment.requireContext())) AppColorSchemes.Dark() else AppColorSchemes.Light()
        // Theme with the app colors and a button text style that only overrides the font weight
        MaterialTheme(
            colorScheme,
            MaterialTheme.typography.copy(
                button = MaterialTheme.typography.button.merge(TextStyle(fontWeight = FontWeight.Companion.c()))
            )
        ) {
            // Back pops every destination above home but keeps home itself, because inclusive is
            // false.
            fragment.ShowEmergencyProfileScreen(
                EmergencyProfileFragment.viewModelOf(fragment),
                { view.findNavController().popBackStack(R.id.home, false) },
                { onCamera, onGallery, dialog -> fragment.showCustomBottomSheet(onCamera, onGallery, dialog) },
                { message: String -> SnackbarUtils.showSnackbarMessage(fragment.requireView(), message) }
            )
        }
    }
}

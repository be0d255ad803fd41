package com.mirodor.app.ui.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import devoptions.storage.RemoteAlertManager
import javax.inject.Inject

/**
 * Developer sheet for the mock Darwin tracker: the state the mock device reports and whether its
 * network and Bluetooth alert calls fail. Each choice is written to the developer options storage
 * as it is made.
 */
class MockDarwinDeviceDialogFragment : HiltMockDarwinDeviceDialogFragment() {

    /** Set by the component through MockDarwinDeviceDialogFragmentKt before the view is built. */
    @Inject
    lateinit var developerOptionsStorage: RemoteAlertManager

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            MockDarwinDeviceSettingsViewKt.MockDarwinDeviceSettingsView(developerOptionsStorage, currentComposer, 0)
        }
    }
}

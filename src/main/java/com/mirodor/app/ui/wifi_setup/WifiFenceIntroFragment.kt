/*
 * Hosts a Compose screen for the Wi-Fi fence intro and passes it the navigation arguments and a
 * view model. Back requests reach handleBack from two places: the screen's backPressed callback
 * with onBack false, and the system back dispatcher with onBack true. During setup, only the
 * screen's own back writes a result flag into the setup manager's saved state. Outside setup, back
 * pops to the manage screen or leaves the flow.
 */
package com.mirodor.app.ui.wifi_setup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.mirodor.app.R
import com.mirodor.app.ui.AppTheme
import timber.log.Timber

class WifiFenceIntroFragment : HiltWifiFenceIntroFragment() {

    private val navArgs: WifiFenceIntroFragmentArgs by navArgs()
    private val viewModel: WifiFenceIntroViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).also { composeView ->
        composeView.setContent {
            AppTheme {
                // The NavController comes from the ComposeView and is handed to WifiFenceIntroView
                // for its own navigation.
                val navController = composeView.findNavController()

                WifiFenceIntroView(
                    viewModel = viewModel,
                    navController = navController,
                    trustedPlaceId = navArgs.tpId,
                    isNewPlace = navArgs.isSetup,
                    isEditMode = navArgs.isFromFlow,
                    backPressed = { handleBack(onBack = false) }
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to viewLifecycleOwner, so the callback is removed when the view is destroyed; it
        // is enabled from the start, so it takes every system back press instead of the default
        // pop.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    handleBack(onBack = true)
                }
            })
    }

    // onBack is true when the system back button triggered the call
    private fun handleBack(onBack: Boolean) {
        // With isSetup true and onBack true, nothing happens, so system back is consumed without
        // navigating.
        if (navArgs.isSetup) {
            if (!onBack) {
                Timber.d("System back button not clicked")
                // getBackStackEntry throws when mirodorSetupManagerFragment is not on the back
                // stack; the catch keeps that from crashing.
                try {
                    requireActivity().let {
                        val currentEntry =
                            it.findNavController(
                                R.id.nav_host_fragment
                            ).getBackStackEntry(
                                R.id.mirodorSetupManagerFragment
                            ).savedStateHandle

                        // Only stores true under this key in that entry's SavedStateHandle; this
                        // branch does not navigate.
                        currentEntry.set(
                            "wifi_fence_result",
                            true
                        )
                    }
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }
        } else {
            // Return to galriVikManageFragment if it is on the stack; otherwise pop
            // wifiStartFragment inclusively to leave the flow.
            if (!findNavController()
                    .popBackStack(R.id.galriVikManageFragment, false)
            ) findNavController()
                .popBackStack(R.id.wifiStartFragment, true)
        }
    }

    companion object
}

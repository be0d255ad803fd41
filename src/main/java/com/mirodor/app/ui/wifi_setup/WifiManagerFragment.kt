/*
 * Starts the wifi setup flow for a trusted place and routes the user onward from it. onViewCreated
 * copies the navigation arguments into the shared view model, starts setup on WifiSetupViewModel
 * and shows a spinner. It then observes two outputs: errorMessage, which ends the flow with a
 * toast, and one-shot UI events. Each UI event hides the spinner and then navigates onward or
 * shows a blocking error dialog. Both view models are scoped to the setup graph, so the trusted
 * place handed to the shared model stays readable by later screens in that graph.
 */
package com.mirodor.app.ui.wifi_setup

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.mirodor.app.R
import util.setVisible
import io.reactivex.disposables.CompositeDisposable
import ol.WifiManagerBinding

/**
 * Parent fragment watches the wifi setup viewmodel for error and success cases.
 */
class WifiManagerFragment : BaseFragment() {

    private var _binding: WifiManagerBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!
    /**
     * Cleared in onDestroy, so anything added here lives as long as the fragment, not just its
     * view.
     */
    private val disposables = CompositeDisposable()

    private val args: WifiManagerFragmentArgs by navArgs()

    // Both view models are scoped to the wifi setup navigation graph.
    private val wifiSetupViewModel: WifiSetupViewModel by hiltNavGraphViewModels(R.id.wifi_setup_nav_graph)
    private val sharedViewModel: NoWifiNetworkViewModel by hiltNavGraphViewModels(R.id.wifi_setup_nav_graph)

    private fun showToastAndExit(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
        // Inclusive pop removes this fragment and everything above it, returning to whichever
        // screen opened setup.
        findNavController().popBackStack(R.id.wifiManagerFragment, true)
    }

    private fun handleUiEvent(it: WifiSetupViewModel.UiEvent) {
        // Runs before any navigation so the destination screen finds the place in the shared
        // model; it is still null when setup skipped straight to selection or the place lookup
        // failed.
        sharedViewModel.setTpToSetup(wifiSetupViewModel.tpToSetup)

        // Any event means the setup check has finished, so the spinner shown in onViewCreated is
        // hidden.
        binding.progressBar.setVisible(false)

        if (it is WifiSetupViewModel.UiEvent.NavigateToIntro) {
            findNavController().navigate(
                WifiManagerFragmentDirections.actionWifiManagerFragmentToWifiIntroFragment(
                    it.tpiId
                )
            )
        } else if (it is WifiSetupViewModel.UiEvent.NavigateToSetupLaterNotBle) {
            findNavController().navigate(
                WifiManagerFragmentDirections
                    .actionWifiManagerFragmentToSetupWifiLaterNotBleConnectedFragment(
                        it.isFirstTimeSetup,
                        it.isHome
                    )
            )
        } else if (it is WifiSetupViewModel.UiEvent.NavigateToSetupLaterNotAtTrustedPlace) {
            findNavController().navigate(
                WifiManagerFragmentDirections
                    .actionWifiManagerFragmentToSetUpWifiLaterNotAtTrustedPlaceFragment(
                        it.firstTimeSetup,
                        it.homeTp
                    )
            )
        } else if (it is WifiSetupViewModel.UiEvent.ShowError) {
            showErrorDialog(it.message)
        } else if (it == WifiSetupViewModel.UiEvent.NavigateToWifiSelection) {
            findNavController().navigate(
                WifiManagerFragmentDirections
                    .actionWifiManagerFragmentToWifiSelectionFragment(-1L)
            )
        }
    }

    private fun showErrorDialog(message: String) {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle("Error")
            .setMessage(message)
            .setPositiveButton(com.instabug.all.R.string.close) { dialog, which ->
                onErrorDialogOk(dialog, which)
            }
            .setCancelable(false)
            .show()
    }

    private fun onErrorDialogOk(dialog: DialogInterface, which: Int) {
        // Same exit as showToastAndExit but without a toast; the dialog and button arguments are
        // not used.
        findNavController().popBackStack(R.id.wifiManagerFragment, true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = WifiManagerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both arguments are stored in the shared model before startSetup runs, because startSetup
        // can emit an event at once.
        sharedViewModel.setTrustedPlaceId(args.trustedPlaceId)
        sharedViewModel.setSkipToSelection(args.skipToSelection)
        wifiSetupViewModel.startSetup(args.trustedPlaceId, args.skipToSelection)
        // The view model sets this only when no trusted place id was passed.
        wifiSetupViewModel.errorMessage.observe(viewLifecycleOwner) { message ->
            showToastAndExit(message)
        }

        binding.progressBar.setVisible(true)

        // With skipToSelection the event is already set before this observer is added, and it is
        // delivered once the observer becomes active.
        wifiSetupViewModel.uiEvent.observe(viewLifecycleOwner) { handleUiEvent(it) }
    }
}

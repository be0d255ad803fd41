/*
 * Tells the user that no Wi-Fi network was found, with title and text that depend on whether they
 * are at the trusted place. Both buttons record a choice for the place selected in the shared view
 * model through bitWifiManager, then set setupFinished to true. They leave the setup flow only
 * when the user is away from the trusted place.
 */
package com.mirodor.app.ui.wifi_setup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.mirodor.app.R
import databinding.NoWifiNetworkBinding
import com.mirodor.util.SnackbarUtils
import app.wifi.BitWifiManager

class NoWifiNetworkFragment: BaseNoWifiNetworkFragment() {

    private val args: NoWifiNetworkArgs by navArgs()
    /**
     * Scoped to wifi_setup_nav_graph, so the selected place and the setupFinished value are the
     * same instances the graph's other screens see.
     */
    private val viewModel: NoWifiNetworkViewModel by hiltNavGraphViewModels(R.id.wifi_setup_nav_graph)
    lateinit var bitWifiManager: BitWifiManager
    private var binding: NoWifiNetworkBinding? = null

    /**
     * At the trusted place nothing is popped; elsewhere the stack is popped to wifiIntroFragment,
     * or to setUpWifiLaterNotAtTrustedPlaceFragment if the first is absent.
     */
    private fun navigateIfNotAtTrustedPlace() {
        if(!viewModel.isAtTrustedPlace()) {
            if (!findNavController().popBackStack(R.id.wifiIntroFragment, true)) {
                findNavController().popBackStack(R.id.setUpWifiLaterNotAtTrustedPlaceFragment, true)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = NoWifiNetworkBinding.inflate(inflater, container, false)

        val isAtTrustedPlace = args.isAtTrustedPlace()
        val trustedPlaceName = args.getTrustedPlaceName()

        // The remind-later button's overlay is driven by the isAtTrustedPlace argument.
        SnackbarUtils.showOverlay(binding!!.remindMeLaterButton, isAtTrustedPlace)

        binding!!.titleText.text = if(isAtTrustedPlace) {
            getString(R.string.no_wifi_network_title)
        } else {
            // The name is passed twice to fill two placeholders; a null name becomes "the Trusted
            // Place" in both.
            getString(R.string.no_wifi_network_away_title, trustedPlaceName ?: "the Trusted Place", trustedPlaceName ?: "the Trusted Place")
        }

        binding!!.descriptionText.text = if(isAtTrustedPlace) {
            getString(R.string.no_wifi_network_description)
        } else {
            getString(R.string.no_wifi_network_away_description, trustedPlaceName ?: "the Trusted Place")
        }

        // Records a reminder with the current time in milliseconds. With no selected place nothing
        // is recorded, but navigation and the finish flag still run; the pop happens before
        // setupFinished is set.
        binding!!.remindMeLaterButton.setOnClickListener {
            viewModel.selectedPlace()?.let { selected ->
                bitWifiManager.remindLater(selected.place.id, System.currentTimeMillis())
            }
            navigateIfNotAtTrustedPlace()
            viewModel.setupFinished().value = true
        }

        // Marks the selected place as having no Wi-Fi; here setupFinished is set before the
        // conditional pop.
        binding!!.continueButton.setOnClickListener {
            viewModel.selectedPlace()?.let { selected ->
                bitWifiManager.markNoWifi(selected.place.id)
            }
            viewModel.setupFinished().value = true
            navigateIfNotAtTrustedPlace()
        }

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

}

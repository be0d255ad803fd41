/*
 * Shows the screen that follows a successful pairing, with wording that depends on how Wi-Fi will
 * be set up. onViewCreated reads the Wi-Fi choice from the navigation arguments into
 * wifiSetupStatus and fills the description from it. Tapping Next hands that same value to the
 * view model. The choice is read once in onViewCreated, and Next reports whatever value it held at
 * that point.
 */
package com.mirodor.app.ui.onboarding.jiobitoobe

import android.os.Bundle
import android.view.View
import androidx.annotation.Keep
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.navArgs
import com.mirodor.app.R
import com.mirodor.app.databinding.FragmentMirodorPairedBinding
import com.mirodor.app.utils.viewBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MirodorPairedFragment : MirodorPairedHiltFragment(R.layout.fragment_mirodor_paired) {

    /**
     * Scoped to oobe_navigation_graph, so every fragment in that graph shares this view model
     * instance and sees the selected status.
     */
    private val viewModel: MirodorOobeViewModel by hiltNavGraphViewModels(R.id.oobe_navigation_graph)
    /**
     * Stays DoNotSetupWifi when the fragment is opened without an arguments bundle.
     */
    private var wifiSetupStatus = WifiSetupStatus.DoNotSetupWifi

    private val args: MirodorPairedFragmentArgs by navArgs()
    private val binding by viewBinding(FragmentMirodorPairedBinding::bind)

    companion object {
        // Kept from renaming or removal by code shrinking because the enum is passed as a typed
        // navigation argument.
        @Keep
        enum class WifiSetupStatus {
            SetupWifi,
            SetupWifiNoPasswordAvailable,
            DoNotSetupWifi
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // navArgs throws when the fragment has no arguments, so the argument is read only when a
        // bundle exists.
        arguments?.run {
            wifiSetupStatus = args.wifiSetupStatus
        }
        // Description text depends on how Wi-Fi will be set up
        when (wifiSetupStatus) {
            WifiSetupStatus.SetupWifi -> {
                binding.descriptionTextView.text = getString(R.string.paired_description_setup_wifi)
            }
            WifiSetupStatus.SetupWifiNoPasswordAvailable -> {
                binding.descriptionTextView.text = getString(R.string.paired_description_wifi_no_password)
            }
            WifiSetupStatus.DoNotSetupWifi -> {
                binding.descriptionTextView.text = getString(R.string.paired_description_no_wifi)
            }
        }
        binding.nextButton.setOnClickListener { onNextClicked(this, it) }
    }

    private fun onNextClicked(fragment: MirodorPairedFragment, it: View) {
        // Reports the status chosen in onViewCreated, so the view model learns which Wi-Fi path to
        // take next.
        fragment.viewModel.onWifiSetupStatusSelected(fragment.wifiSetupStatus)
    }
}

/*
 * A Wi-Fi setup tip screen that takes its icon, text, image and button label from the base class
 * hooks. Continuing marks the place in the navigation arguments as having no Wi-Fi, then leaves
 * the setup flow.
 */
package com.mirodor.app.ui.wifi_setup

import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.mirodor.app.R
import app.wifi.BitWifiManager

class NoHomeWifiFragment: BaseWifiTipsFragment() {

    private val args: NoHomeWifiArgs by navArgs()
    lateinit var bitWifiManager: BitWifiManager

    override fun getIconRes(): Int = 0
    override fun getTitleRes(): Int = R.string.wifi_later_set_up_later
    override fun getMessageRes(): Int = R.string.wifi_tips_no_home_wifi_message
    override fun getImageRes(): Int = R.drawable.img_tips_no_wifi_at_home
    override fun getButtonTextRes(): Int = R.string.controls_continue_without_wifi

    override fun getSubtitle(): String? = null

    override fun navigateToNextStep() {
        val result = args.getPlaceData()
        bitWifiManager.markNoWifi(result)

        // popBackStack returns false when wifiIntroFragment is not on the back stack; in that case
        // the flow is left by popping setUpWifiLaterNotAtTrustedPlaceFragment instead.
        if (!findNavController().popBackStack(R.id.wifiIntroFragment, true)) {
            findNavController().popBackStack(R.id.setUpWifiLaterNotAtTrustedPlaceFragment, true)
        }
    }

    override fun onSetupSkipped() {
        // No-op
    }
}
